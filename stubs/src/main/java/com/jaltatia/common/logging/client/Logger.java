// Stand-in for the maker's logging client, which can't be had here: hands each call on to java.util.logging.
package com.jaltatia.common.logging.client;

import java.util.logging.Level;

/**
 * Logger handed out by CommonLogManager for a name it has set up.
 */
public class Logger {

	private final java.util.logging.Logger logger;

	Logger(java.util.logging.Logger logger) {
		this.logger = logger;
	}

	/**
	 * Logs the message and the exception at SEVERE.
	 */
	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}
}
