/*
 * Checks that MainThreadCallback passes each of the four calls made on another thread to its
 * delegate only when the main looper runs, in call order and on the main thread. record tags each
 * call with whether it ran on the thread that runs the test, which is the main looper's thread
 * under Robolectric.
 */
package com.norvomex.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadCallbackTest {

	@Test
	public void deliversEveryCallOnTheHandlersThread() throws Exception {
		Thread main = Thread.currentThread();
		List<String> heard = new ArrayList<>();
		Callback2<String> delegate = new Callback2<String>() {
			public void onSuccess() { record("success"); }
			public void onResult(String result) { record("result " + result); }
			public void onFailure(Exception e) { record("failure " + e.getMessage()); }
			public void onCancel() { record("cancel"); }
			private void record(String what) { heard.add(what + (Thread.currentThread() == main ? " on main" : " elsewhere")); }
		};
		MainThreadCallback<String> callback = new MainThreadCallback<>(delegate);
		Thread caller = new Thread(() -> {
			callback.onSuccess();
			callback.onResult("r");
			callback.onFailure(new Exception("f"));
			callback.onCancel();
		});
		caller.start();
		caller.join();
		// The caller thread has ended and nothing has been heard yet, so the calls were queued and
		// not run on the caller's thread.
		assertEquals(0, heard.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("success on main", "result r on main", "failure f on main", "cancel on main"), heard);
	}
}
