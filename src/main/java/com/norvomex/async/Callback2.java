package com.norvomex.async;

/**
 * Callback for event asynchronous task.
 * 
 * @param <V>
 *            The type of result when completed successfully (<code>Void</code> if none).
 */
public interface Callback2<V> {
	
	/**
	 * Callback on completion.
	 */
	void onSuccess();
	
	/**
	 * Callback on completion with result.
	 * 
	 * @param result
	 *            The result (<code>null</code> if none).
	 */
	void onResult(V result);


	/**
	 * Callback on failure.
	 * 
	 * @param e
	 *            The exception that caused the failure.
	 */
	void onFailure(Exception e);

	/**
	 * Callback on cancellation.
	 */
	void onCancel();
}
