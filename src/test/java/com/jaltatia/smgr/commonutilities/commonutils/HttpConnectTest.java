package com.jaltatia.smgr.commonutilities.commonutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltatia.smgr.commonutilities.commonutils.util.CommonUtilsConstants;
import com.jaltatia.smgr.commonutilities.commonutils.util.RecordingHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.LogRecord;

import javax.net.ssl.SSLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class HttpConnectTest {

	private HttpServer server;
	private RecordingHandler security;
	private RecordingHandler debug;

	@BeforeEach
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		security = new RecordingHandler(CommonUtilsConstants.SECURITY_LOGGER_NAME);
		debug = new RecordingHandler(CommonUtilsConstants.DEBUG_LOGGER_NAME);
	}

	@AfterEach
	public void stop() {
		security.close();
		debug.close();
		server.stop(0);
	}

	private URL url(String scheme, int port) throws IOException {
		return new URL(scheme + "://127.0.0.1:" + port + "/");
	}

	@Test
	public void plainConnectSucceedsAndLogsNothing() throws IOException {
		HttpConnect.connect(url("http", server.getAddress().getPort()).openConnection());

		assertTrue(security.records.isEmpty());
		assertTrue(debug.records.isEmpty());
	}

	@Test
	public void sslFailureIsLoggedToSecurityAndRethrown() throws IOException {
		URLConnection conn = url("https", server.getAddress().getPort()).openConnection();

		SSLException thrown = assertThrows(SSLException.class, () -> HttpConnect.connect(conn));

		assertEquals(1, security.records.size());
		LogRecord record = security.records.get(0);
		assertEquals("SSLException while URL connect: " + thrown.getMessage(), record.getMessage());
		assertSame(thrown, record.getThrown());
		assertTrue(debug.records.isEmpty());
	}

	@Test
	public void otherFailureIsLoggedToDebugAndRethrown() throws IOException {
		int port;
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		URLConnection conn = url("http", port).openConnection();

		ConnectException thrown = assertThrows(ConnectException.class, () -> HttpConnect.connect(conn));

		assertEquals(1, debug.records.size());
		assertSame(thrown, debug.records.get(0).getThrown());
		assertTrue(security.records.isEmpty());
	}
}
