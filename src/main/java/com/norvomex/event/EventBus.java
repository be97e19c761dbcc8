/*
 * Dispatches integer-keyed events to listeners kept in a ListenerRegistry. Every public operation
 * except construction and getInstance first checks that it runs on the thread of the Handler's
 * Looper, so the registry needs no locking. dispatchEvent copies the listener set before calling
 * each listener, so listeners can add or clear registrations during delivery without disturbing
 * the loop.
 */
package com.norvomex.event;

import android.os.Handler;

import com.norvomex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EventBus
{
	private static final String				TAG		= "com.norvomex.e.b";
	
	private static EventBus					instance;
	private final Handler					handler;
	private final ListenerRegistry			registry;
	
	/**
	 * Lazily creates a shared instance with no locking; the Looper thread of the first caller
	 * becomes the bus thread.
	 */
	public static EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}
	
	private void checkThread() {
		// Throws IllegalStateException when the current thread is not the one running the
		// Handler's Looper.
		if (Thread.currentThread() != handler.getLooper().getThread()) {
			throw new IllegalStateException("Not called from same thread that created " + EventBus.class.getSimpleName());
		}
	}
	
	public void fireEvent(int eventId) {
		dispatchEvent(eventId, null);
	}
		
	public EventBus() {
		this(new Handler());
	}
	
	public EventBus(Handler handler) {
		this.handler = handler;
		this.registry = new ListenerRegistry();
	}
	
	public void dispatchEvent(int eventID, Object data)
	{
		checkThread();
		Set<EventListener> listeners = registry.getListeners(eventID);
		
		if (listeners == null || listeners.isEmpty())
		{
			Logger.debug(TAG, "No listeners to fire eventId=%s on", eventID);
			return;
		}
		
		Logger.debug(TAG, "Firing eventId=%s on %s listeners", eventID, listeners.size());
		
		// create a snapshot of current listeners since users may call back and modify the listeners during callback.
		List<EventListener> listenersCopy = new ArrayList<EventListener>(listeners);
		for (EventListener listener : listenersCopy)
		{
			listener.onEvent(eventID, data);
		}
	}

	public void addListener(int eventId, EventListener listener) {
		checkThread();
		registry.addListener(eventId, listener);
	}

	public void removeAllListeners() {
		checkThread();
		registry.clear();
	}
}
