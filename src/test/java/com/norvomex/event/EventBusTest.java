/*
 * Checks EventBus delivery. Listeners are keyed by event id, dispatchEvent passes its data and
 * fireEvent passes null. An id with no listener delivers nothing, and removeAllListeners stops
 * later deliveries. A call from a thread other than the test's own must throw
 * IllegalStateException.
 */
package com.norvomex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

	@Test
	public void deliversToListenersOfTheEventUntilRemoved() {
		EventBus bus = new EventBus();
		List<String> heard = new ArrayList<>();
		bus.addListener(-9, (id, data) -> heard.add(id + ":" + data));
		bus.addListener(-6, (id, data) -> heard.add(id + ":" + data));
		bus.dispatchEvent(-9, "result");
		bus.fireEvent(-6);
		bus.fireEvent(-1);
		bus.removeAllListeners();
		bus.fireEvent(-9);
		assertEquals(List.of("-9:result", "-6:null"), heard);
	}

	@Test
	public void refusesCallsFromAnotherThread() throws Exception {
		EventBus bus = new EventBus();
		AtomicReference<Throwable> thrown = new AtomicReference<>();
		Thread other = new Thread(() -> {
			try {
				bus.fireEvent(-9);
			} catch (Throwable t) {
				thrown.set(t);
			}
		});
		other.start();
		other.join();
		assertTrue(thrown.get() instanceof IllegalStateException);
	}
}
