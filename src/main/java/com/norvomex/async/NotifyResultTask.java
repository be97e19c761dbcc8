/*
 * Runnable carrying the value from MainThreadCallback.onResult, delivered unchanged, null
 * included, to the delegate's onResult on the handler thread.
 */
package com.norvomex.async;

class NotifyResultTask<V> implements Runnable {
	final MainThreadCallback	wrapper;
	final V						value;
	NotifyResultTask(MainThreadCallback wrapper, V value) {
		this.wrapper = wrapper;
		this.value = value;
	}
	@Override
	public void run() 	{
		wrapper.delegate.onResult(value);
	}
}
