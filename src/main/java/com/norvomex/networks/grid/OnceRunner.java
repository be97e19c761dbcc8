package com.norvomex.networks.grid;

/**
 * Repeated runs only increment calls, so several callers may share one instance.
 */
class OnceRunner implements Runnable {

	private int calls;
	final GuardedTask task;

	OnceRunner(GuardedTask guardedTask) {
		task = guardedTask;
	}

	// Notifies the callback only on the first call.
	@Override
	public void run() {
		if (calls++ == 0) {
			task.manager.callback.onFinished();
		}
	}

}
