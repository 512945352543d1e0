package com.jaltatia.smgr.commonutilities.commonutils;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.smgr.commonutilities.commonutils.util.LoggingUtil;

import java.io.IOException;
import java.net.URLConnection;

import javax.net.ssl.SSLException;

/**
 * Simple wrapper to wrap the URLConnection's internal connection method, capturing the connection exception,
 * logging SSL exceptions to the security logger and other I/O exceptions to the debug logger, and rethrowing it.
 * 
 * <code>
 * URL url = new URL("https://<ip address or hostname>")
 * HttpURLConnection conn = (HttpURLConnection) url.openConnection();
 * HttpConnect.connect(conn);
 * </code>
 */
public class HttpConnect {

	/**
	 * Resolved once when the class loads. If that logger's setup failed then, this field is null
	 * and connect() rethrows without logging to it.
	 */
	private static final Logger securityLogger = LoggingUtil.getSecurityLogger();
	private static final Logger debugLogger = LoggingUtil.getDebugLogger();

	/**
	 * SSLException extends IOException, so it must be caught first to reach the security logger.
	 * Both branches rethrow the same exception, so callers still see the original type.
	 */
	public static void connect(URLConnection conn) throws IOException {
		try {
			conn.connect();
		} catch (SSLException e) {
			if (securityLogger != null) {
				securityLogger.error("SSLException while URL connect: " + e.getMessage(), e);
			}
			throw e;
		} catch (IOException e) {
			if (debugLogger != null) {
				debugLogger.error(e.getMessage(), e);
			}
			throw e;
		}
	}

}
