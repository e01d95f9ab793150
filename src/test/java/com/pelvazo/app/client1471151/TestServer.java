package com.pelvazo.app.client1471151;

import java.io.File;
import java.io.IOException;

/** Starts the stub content server (stubs/server) on ApiURL's port with its demo data, unless something already answers there. */
public final class TestServer {
	public static void ensureStarted() {
		try {
			server.ContentServer.start(8765, new File("stubs/server/data"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
