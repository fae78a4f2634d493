/*
 * Stand-in for the app's backend server, which can't be had here. Serves HttpConstants' three
 * addresses on loopback: the booking count (numbers), one more booking (number2) and the categories
 * of stubs/categories.json (category). The count lives in memory.
 * Run from the project's root: java stubs/backend/BackendServer.java [port] [count]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
	private final AtomicInteger number;
	private final HttpServer server;

	public BackendServer(int port, int count) throws IOException {
		number = new AtomicInteger(count);
		String categories = new String(Files.readAllBytes(Paths.get("stubs/categories.json")), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/numbers", exchange -> reply(exchange, "\"number\":\"" + number.get() + "\""));
		server.createContext("/number2", exchange -> reply(exchange, "\"number\":\"" + number.incrementAndGet() + "\""));
		server.createContext("/category", exchange -> reply(exchange, "\"category\":" + categories));
		server.start();
	}

	private static void reply(HttpExchange exchange, String value) throws IOException {
		byte[] body = ("{\"resultcode\":\"200\",\"resultvalue\":{" + value + "}}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public int number() {
		return number.get();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? Integer.parseInt(args[1]) : 0);
	}
}
