// Stand-in for the maker's logging client, which can't be had here: sets up java.util.logging loggers
// that write one line a record to standard error.
package com.jaltatia.common.logging.client;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Sets up loggers by name and hands them out.
 */
public class CommonLogManager {

	private static final Map<String, Logger> loggers = new HashMap<>();

	/**
	 * Sets up the logger of that name; a name already set up keeps its first setup.
	 */
	public static synchronized void initializeJDO(String loggerName, String hostName, String processId, String tag, TimeZone timeZone, String productType) {
		if (loggers.containsKey(loggerName)) {
			return;
		}
		java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggerName);
		ConsoleHandler handler = new ConsoleHandler();
		handler.setFormatter(new Formatter() {
			@Override
			public String format(LogRecord record) {
				StringWriter trace = new StringWriter();
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(new PrintWriter(trace));
				}
				return ZonedDateTime.ofInstant(record.getInstant(), timeZone.toZoneId()) + " " + hostName + " " + processId + " " + tag + " "
						+ productType + " " + record.getLoggerName() + " " + record.getLevel() + " " + formatMessage(record) + System.lineSeparator() + trace;
			}
		});
		logger.setUseParentHandlers(false);
		logger.addHandler(handler);
		loggers.put(loggerName, new Logger(logger));
	}

	/**
	 * Retrieves the logger that initializeJDO set up under that name.
	 */
	public static synchronized Logger getLogger(String loggerName) {
		Logger logger = loggers.get(loggerName);
		if (logger == null) {
			throw new IllegalStateException("Logger not initialized: " + loggerName);
		}
		return logger;
	}
}
