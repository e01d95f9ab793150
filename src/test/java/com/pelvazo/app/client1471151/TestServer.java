package com.pelvazo.app.client1471151;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The stub content server (stubs/server) for the tests: on ApiURL's port with its demo data, or on a port of its own with another home; the app's requests sent through a proxy port for a step. */
public final class TestServer {
	/** Starts it on ApiURL's port with its demo data, unless something already answers there. */
	public static void ensureStarted() {
		try {
			server.ContentServer.start(8765, new File("stubs/server/data"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A port where nothing answers. */
	public static int deadPort() throws IOException {
		// Port 0 lets the system pick a free port, and closing the socket leaves nothing listening
		// on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Starts a content server of its own whose data is just this home; returns its port. */
	public static int serveHome(String home) throws IOException {
		File dir = Files.createTempDirectory("home").toFile();
		Files.write(new File(dir, "home.json").toPath(), home.getBytes(StandardCharsets.UTF_8));
		// The free port is taken for the new server after the probe socket is closed.
		int port = deadPort();
		server.ContentServer.start(port, dir);
		return port;
	}

	/** Runs a step with every request the app makes sent through 127.0.0.1:port as its proxy. */
	public static <T> T through(int port, Callable<T> step) throws Exception {
		ProxySelector saved = ProxySelector.getDefault();
		// Requests to every host go to this one port.
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", port)));
		try {
			return step.call();
		} finally {
			// Restored even when the step throws, so later tests reach their servers directly.
			ProxySelector.setDefault(saved);
		}
	}
}
