package com.norvomex.networks.grid;

import android.content.Context;

import com.norvomex.networks.NetworkCallback;

/**
 * Reloads the grid and the promote data in the background, one reload at a time.
 */
public class GridController {

	final GridManager manager;
	Thread updateThread;

	public GridController(Context context, NetworkCallback callback) {
		manager = new GridManager(context, callback);
	}

	/** Starts a reload for the app key unless one is still running. */
	public synchronized void reload(String key) {
		if (updateThread == null) {
			updateThread = new PromoteUpdateThread(this, true, key);
			updateThread.start();
		}
	}
}
