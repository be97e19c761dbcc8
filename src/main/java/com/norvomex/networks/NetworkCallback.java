package com.norvomex.networks;

/**
 * Receives the outcome of a network load.
 */
public interface NetworkCallback {

	/**
	 * GuardedTask delivers this at most once per load, through OnceRunner.
	 */
	void onFinished();

	void onResult(String result);

}
