/*
 * Checks how HttpConnect.connect reports a connection's outcome against a loopback HTTP server
 * started for each test, with RecordingHandlers listening on the security and debug logger names.
 * Success logs nothing; an SSLException goes once to the security logger, any other IOException
 * goes to the debug logger, and each is rethrown as the same object. The last test runs
 * examples/Connect.java in a child JVM to check that failures still propagate when logger setup
 * failed at class load.
 */
package com.jaltatia.smgr.commonutilities.commonutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.jaltatia.smgr.commonutilities.commonutils.util.CommonUtilsConstants;
import com.jaltatia.smgr.commonutilities.commonutils.util.RecordingHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
		// Port 0 lets the system pick a free port, which is read back through getAddress; backlog
		// 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Length -1 sends 200 with no body, so a plain connect completes at once.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		security = new RecordingHandler(CommonUtilsConstants.SECURITY_LOGGER_NAME);
		debug = new RecordingHandler(CommonUtilsConstants.DEBUG_LOGGER_NAME);
	}

	@AfterEach
	public void stop() {
		// Closing detaches each handler from its logger, so records from one test can't reach the
		// handlers of the next.
		security.close();
		debug.close();
		server.stop(0);
	}

	private int closedPort() throws IOException {
		// Binding port 0 and closing the socket at once leaves a port with no listener, so
		// connecting there is expected to be refused with ConnectException.
		try (ServerSocket closed = new ServerSocket(0)) {
			return closed.getLocalPort();
		}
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
		// The https scheme against this plain HTTP server makes the TLS handshake fail, which
		// yields the SSLException.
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
		URLConnection conn = url("http", closedPort()).openConnection();

		ConnectException thrown = assertThrows(ConnectException.class, () -> HttpConnect.connect(conn));

		assertEquals(1, debug.records.size());
		assertSame(thrown, debug.records.get(0).getThrown());
		assertTrue(security.records.isEmpty());
	}

	@Test
	public void failuresAreRethrownWhenLoggerSetupFailedAtClassLoad() throws Exception {
		// With an empty hosts file the local host name can't be resolved, so both loggers are null.
		Path hosts = Files.createTempFile("hosts", "");
		String https = url("https", server.getAddress().getPort()).toString();
		String refused = url("http", closedPort()).toString();
		// Runs Connect.java in source-file mode under this JDK's java, with the compiled main
		// classes on the classpath; merging stderr lets one read catch both the logger setup error
		// and Connect's lines.
		Process child = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djdk.net.hosts.file=" + hosts, "-cp", Paths.get(HttpConnect.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString(),
				"examples/Connect.java", https, refused).redirectErrorStream(true).start();
		String output = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		child.waitFor();
		Files.delete(hosts);

		// assumeTrue skips the test rather than failing it when the child's host name still
		// resolved.
		assumeTrue(output.contains("UnknownHostException in getLogger"), output);
		assertTrue(output.contains(https + " javax.net.ssl.SSLException"), output);
		assertTrue(output.contains(refused + " java.net.ConnectException"), output);
	}
}
