/*
 * Runnable that holds the exception given to MainThreadCallback.onFailure and hands it to the
 * delegate's onFailure when the handler runs it.
 */
package com.norvomex.async;

class NotifyFailureTask implements Runnable {
	final MainThreadCallback	wrapper;
	final Exception				error;
	NotifyFailureTask(MainThreadCallback wrapper, Exception error) {
		this.wrapper = wrapper;
		this.error = error;
	}
	@Override
	public void run() {
		wrapper.delegate.onFailure(error);
	}
}
