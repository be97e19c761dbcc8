/*
 * Runnable posted by MainThreadCallback.onSuccess; when the handler runs it, it calls the
 * delegate's onSuccess.
 */
package com.norvomex.async;

class NotifyCompleteTask implements Runnable {
	final MainThreadCallback	wrapper;
	NotifyCompleteTask(MainThreadCallback wrapper) {
		this.wrapper = wrapper;
    }
	@Override
	public void run() {
		wrapper.delegate.onSuccess();
	}
}
