/*
 * Maps each event id to a HashSet of listeners and creates that set on the first add for the id.
 * It does no locking, which EventBus covers by running all calls on one thread.
 */
package com.norvomex.event;

import com.norvomex.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Not worrying about synchronization; registry supposed to be accessed from the same thread.
 */
public class ListenerRegistry
{
	private static final String	                        TAG	         = "com.norvomex.e.d";
	private final Map<Integer, Set<EventListener>>	listenersByEvent	= new HashMap<Integer, Set<EventListener>>();
	
	public void addListener(int eventId, EventListener listener)
	{
		Set<EventListener> listeners = listenersByEvent.get(eventId);
		
		if (listeners == null)
		{
			listeners = new HashSet<EventListener>();
			listenersByEvent.put(eventId, listeners);
		}
		
		// The set rejects a listener equal to one already present, so adding twice logs a warning
		// and the listener still gets each event once.
		if (listeners.add(listener))
		{
			Logger.debug(TAG, "Added listener %s for eventId=%s", listener, eventId);
		}
		else
		{
			Logger.warn(TAG, "Listener %s for eventId=%s already exist", listener, eventId);
		}
	}
	
	public Set<EventListener> getListeners(int eventID)
	{
		return listenersByEvent.get(eventID);
	}
	
	public void clear()
	{
		listenersByEvent.clear();
	}
	
}
