package com.norvomex.networks.grid;

class GuardedTask implements Runnable {
	final GridManager manager;
	final String url;

	GuardedTask(GridManager manager, String url) {
		this.manager = manager;
		this.url = url;
	}

	@Override
	public void run() {
		Runnable complete = new OnceRunner(this);
		try {
			manager.loadUrl(url, complete);
		} finally {
			complete.run();
		}
	}
}
