// Stand-in for the ad server's tracking endpoint: a local HTTP server that answers 200 to every
// request and keeps the URI of each, for the start and the tests.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackingServer {
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	// Port 0 takes a free port.
	public TrackingServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}
}
