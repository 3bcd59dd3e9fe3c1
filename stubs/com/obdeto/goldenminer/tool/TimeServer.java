/* Stand-in for the time server that BjTimeUtils asks, written for this project: it answers the machine's date. */
package com.obdeto.goldenminer.tool;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the time server that BjTimeUtils asks: answers the machine's date and time as
 * yyyyMMddHHmmss on 127.0.0.1, on a free port.
 */
public class TimeServer {
	private static HttpServer server;

	/**
	 * Returns the address to give BjTimeUtils through the goldenminer.timeUrl setting.
	 */
	public static String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/mmpm/getTime";
	}

	public static void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}
}
