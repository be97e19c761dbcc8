/*
 * Robolectric tests of ErrorReportHandler: saving a report as a JSON file in the instrument report
 * folder, sending saved reports as an "instruments" Graph request, and deleting files only after a
 * success answer. Each test writes into the folder from InstrumentUtility, triggers a send, drains
 * the main looper so the queued request runs, and reads back the "error_reports" parameter that
 * GraphRequest recorded.
 */
package com.facebook.internal.instrument.errorreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportsTest {

	private File folder;

	@Before
	public void setUp() {
		FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
		folder = InstrumentUtility.getInstrumentReportDir();
	}

	@After
	public void tearDown() {
		GraphRequest.reset();
		// Turns automatic event logging back off so the next test starts with sending disabled.
		FacebookSdk.setAutoLogAppEventsEnabled(false);
	}

	private void write(String name, String content) throws Exception {
		Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private JSONArray sent() throws Exception {
		// The send is posted to the main looper, so it must be drained before the recorded
		// parameters exist.
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject parameters = GraphRequest.lastParameters("instruments");
		// Null means no request was made; otherwise each array element is one report's JSON text.
		return parameters == null ? null : new JSONArray(parameters.getString("error_reports"));
	}

	@Test
	public void aSavedReportIsSentWhenTheFlagSaysSoAndDeletedOnSuccess() throws Exception {
		ErrorReportHandler.save("boom");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertEquals("boom", new JSONObject(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8)).getString("error_message"));
		GraphRequest.setAnswer("instruments", new JSONObject("{\"success\":true}"));
		// With auto-logging off, enabling sends nothing and keeps the file.
		ErrorReportHandler.enable();
		assertNull(sent());
		FacebookSdk.setAutoLogAppEventsEnabled(true);
		ErrorReportHandler.enable();
		assertEquals("boom", new JSONObject(sent().getString(0)).getString("error_message"));
		// The success answer set earlier makes the handler delete the sent file.
		assertEquals(0, folder.listFiles().length);
	}

	@Test
	public void sendsTheOldestThousandValidReportsAndDeletesOnlyOnASuccessAnswer() throws Exception {
		// Writes 1001 reports newest first, so file creation order differs from timestamp order.
		for (int time = 1001; time >= 1; time--) {
			write("error_log_" + time + ".json", "{\"timestamp\":" + time + ",\"error_message\":\"e" + time + "\"}");
		}
		// A file lacking error_message and one whose name does not start with error_log_ must both
		// be skipped.
		write("error_log_0.json", "{\"timestamp\":0}");
		write("notes.txt", "{\"timestamp\":0,\"error_message\":\"not a report\"}");
		ErrorReportHandler.sendErrorReports();
		JSONArray array = sent();
		assertEquals(1000, array.length());
		for (int index = 0; index < 1000; index++) {
			// Oldest first: index 0 holds timestamp 1, index 999 holds timestamp 1000, and
			// timestamp 1001 is left out.
			assertEquals(index + 1, new JSONObject(array.getString(index)).getLong("timestamp"));
		}
		// Without a success answer nothing is deleted: the 1001 reports and the two invalid files
		// all remain.
		assertEquals(1003, folder.listFiles().length);
		GraphRequest.setAnswer("instruments", new JSONObject("{\"success\":false}"));
		ErrorReportHandler.sendErrorReports();
		sent();
		assertEquals(1003, folder.listFiles().length);
		GraphRequest.setAnswer("instruments", new JSONObject("{\"success\":true}"));
		ErrorReportHandler.sendErrorReports();
		sent();
		String[] left = folder.list();
		Arrays.sort(left);
		// Success answers remove every valid report, leaving only the two files that never
		// qualified.
		assertEquals(Arrays.asList("error_log_0.json", "notes.txt"), Arrays.asList(left));
	}
}
