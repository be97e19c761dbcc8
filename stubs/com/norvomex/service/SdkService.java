// Stand-in for the SDK's own service (a game's server: remote grid, promote data, creative files,
// subscription calls). A plain HTTP server on 127.0.0.1 at a free port: it answers each path with
// the content put there (404 otherwise) and records every request it gets.
package com.norvomex.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkService {

	/** One request as the service received it. */
	public static final class Request {
		public final String method;
		public final String uri;
		public final Map<String, List<String>> headers;
		public final String body;

		Request(String method, String uri, Map<String, List<String>> headers, String body) {
			this.method = method;
			this.uri = uri;
			this.headers = headers;
			this.body = body;
		}

		public String header(String name) {
			for (Map.Entry<String, List<String>> e : headers.entrySet()) {
				if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
					return e.getValue().get(0);
				}
			}
			return null;
		}
	}

	private final HttpServer server;
	private final Map<String, byte[]> content = new ConcurrentHashMap<>();
	private final List<Request> requests = new CopyOnWriteArrayList<>();

	private SdkService(HttpServer server) {
		this.server = server;
	}

	public static SdkService start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		SdkService service = new SdkService(server);
		server.createContext("/", service::handle);
		server.start();
		return service;
	}

	/** The base url, such as http://127.0.0.1:40123 */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Serves body at path (the part of the url before any query). */
	public void put(String path, String body) {
		put(path, body.getBytes(StandardCharsets.UTF_8));
	}

	public void put(String path, byte[] body) {
		content.put(path, body);
	}

	public List<Request> requests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(body);
		}
		requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
				exchange.getRequestHeaders(), body.toString(StandardCharsets.UTF_8)));
		byte[] answer = content.get(exchange.getRequestURI().getPath());
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		}
		exchange.close();
	}
}
