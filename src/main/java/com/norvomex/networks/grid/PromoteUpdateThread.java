package com.norvomex.networks.grid;

import com.norvomex.util.Logger;

/**
 * Clears owner.updateThread whether reload succeeds or throws. A failure is only logged.
 */
public class PromoteUpdateThread extends Thread {
	protected GridController owner;
	private String key;
	private boolean reload;

	public PromoteUpdateThread(GridController gridController, boolean reload,
			String key) {
		super(PromoteUpdateThread.class.getSimpleName());
		this.owner = gridController;
		this.reload = reload;
		this.key = key;
	}

	@Override
	public void run() {
		try {
			if (reload) {
				owner.manager.reload(key);
			}
			owner.updateThread = null;
		} catch (Exception e) {
			Logger.error("GridManager", e.getMessage(), e);
			owner.updateThread = null;
		}
	}

}
