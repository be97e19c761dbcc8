/*
 * Relays each Callback2 call to a delegate on a Handler's thread: every method posts a Runnable
 * task that later calls the delegate, in posting order.
 */
package com.norvomex.async;

import android.os.Handler;

/**
 * Callback wrapper, executing all callback methods on the handler's thread.
 */
public class MainThreadCallback<V> implements Callback2<V> {
	
	final Callback2<V>	delegate;
	private final Handler	handler;
	
	public MainThreadCallback(Callback2<V> delegate) {
	   // new Handler() binds to the calling thread's Looper, so delegate calls run on whichever
	   // thread builds this wrapper.
	   this(delegate, new Handler());
	}
	
	public MainThreadCallback(Callback2<V> delegate, Handler handler) {
		this.delegate = delegate;
		this.handler = handler;
	}
	
	@Override
	public void onSuccess() {
		handler.post(new NotifyCompleteTask(this));
	}
	
	@Override
	public void onResult(V result) {
		handler.post(new NotifyResultTask(this, result));
	}

	@Override
	public void onFailure(Exception e) {
		handler.post(new NotifyFailureTask(this, e));
	}

	@Override
	public void onCancel() {
		handler.post(new NotifyCancelTask(this));
	}
}
