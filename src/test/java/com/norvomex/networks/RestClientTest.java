/*
 * Runs RestClient against a local SdkService that is started before each test and stopped after
 * it. The tests check each HTTP method, the body, headers and User-Agent the service records, the
 * failure on a missing path, and the query string built for the app and device.
 */
package com.norvomex.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.norvomex.networks.rest.RestClient;
import com.norvomex.networks.rest.RestClient.HttpMethod;
import com.norvomex.service.SdkService;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

	private SdkService service;

	@Before
	public void startService() throws Exception {
		service = SdkService.start();
		// Only "/conf" is registered, so missingResourceFails expects a FileNotFoundException for
		// "/none".
		service.put("/conf", "{\"grid\":1}");
	}

	@After
	public void stopService() {
		service.stop();
	}

	@Test
	public void sendsEachMethodWithBodyAndHeadersToTheGivenUrl() throws Exception {
		StringBuilder messages = new StringBuilder();
		String url = service.url() + "/conf";
		assertEquals("{\"grid\":1}", RestClient.execute(url + "?a=1", null, HttpMethod.GET, "v1", messages, true, Map.of("X-App", "game"), true));
		assertEquals(1, RestClient.request(url, "{\"p\":2}", HttpMethod.POST, "", messages, false, null).getInt("grid"));
		JSONObject put = RestClient.requestJson(url, "body", HttpMethod.PUT, "", messages, false, null, true);
		assertEquals(1, put.getInt("grid"));
		RestClient.execute(url, null, HttpMethod.DELETE, "", messages, false, null, false);

		// Each of the four calls appends "OK" to the shared buffer, with ";" between them, so the
		// buffer shows that all four completed.
		assertEquals("OK;OK;OK;OK", messages.toString());
		// requests() lists what the service received in arrival order, so indexes 0 to 3 match the
		// four calls above.
		SdkService.Request get = service.requests().get(0);
		assertEquals("GET /conf?a=1", get.method + " " + get.uri);
		assertEquals("game", get.header("X-App"));
		// The "v1" passed to the GET appears in the User-Agent, followed by " gzip".
		assertEquals("v1 gzip", get.header("User-Agent"));
		assertEquals("POST {\"p\":2}", service.requests().get(1).method + " " + service.requests().get(1).body);
		assertEquals("PUT body", service.requests().get(2).method + " " + service.requests().get(2).body);
		assertEquals("DELETE", service.requests().get(3).method);
	}

	@Test(expected = java.io.FileNotFoundException.class)
	public void missingResourceFails() throws Exception {
		RestClient.execute(service.url() + "/none", null, HttpMethod.GET, "", new StringBuilder(), false, null, false);
	}

	@Test
	public void commonQueryParamsDescribeTheAppAndDevice() {
		Context context = RuntimeEnvironment.getApplication();
		// Parsing the returned string as a Uri makes each parameter readable by name.
		Uri params = Uri.parse(RestClient.getCommonQueryParams(context, "device", null));
		assertEquals(context.getPackageName(), params.getQueryParameter("aId"));
		assertEquals(HostResolver.VERSION, params.getQueryParameter("lV"));
		assertEquals(android.os.Build.MODEL, params.getQueryParameter("dM"));
		assertEquals(android.os.Build.VERSION.RELEASE, params.getQueryParameter("oV"));
		assertEquals(java.util.Locale.getDefault().toString(), params.getQueryParameter("lC"));
		// For these three, only their presence is checked, not their values.
		assertTrue(params.getQueryParameterNames().containsAll(java.util.List.of("t", "tZO", "aV")));
		// A non-null third argument replaces the package name as "aId".
		assertEquals("game", Uri.parse(RestClient.getCommonQueryParams(context, "device", "game")).getQueryParameter("aId"));
	}
}
