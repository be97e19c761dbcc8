/*
 * Runnable posted by MainThreadCallback.onCancel that calls onCancel on the wrapped delegate.
 */
package com.norvomex.async;

class NotifyCancelTask implements Runnable {
	final MainThreadCallback	wrapper;
	NotifyCancelTask(MainThreadCallback wrapper) {
		this.wrapper = wrapper;
	}
	@Override
	public void run() {
		wrapper.delegate.onCancel();
	}
}
