package com.norvomex.core.promote;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that hear of new promote data; they run on the thread that applied it.
 */
public class PromoteListeners {

	private static final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	public static void add(Runnable listener) {
		listeners.add(listener);
	}

	public static void notifyChanged() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}
}
