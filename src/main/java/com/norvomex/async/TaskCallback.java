package com.norvomex.async;

/**
 * Callback of an asynchronous task, such as a creative download.
 *
 * @param <V>
 *            The type of result when completed successfully.
 */
public interface TaskCallback<V> {

	/**
	 * Callback when the task starts its work.
	 */
	void onStart();

	/**
	 * Callback on completion with result.
	 */
	void onResult(V result);

	/**
	 * Callback on failure.
	 */
	void onFailure(Exception e);

	/**
	 * Callback on cancellation.
	 */
	void onCancel();
}
