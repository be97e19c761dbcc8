package com.norvomex.event;

/**
 * Reacts to event.
 */
public interface EventListener
{
	void onEvent(int eventID, Object data);
}
