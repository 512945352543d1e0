package com.jaltatia.smgr.commonutilities.commonutils.util;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Keeps the records that the java.util.logging logger of a name publishes while it listens.
 */
public class RecordingHandler extends Handler {

	public final List<LogRecord> records = new ArrayList<>();

	private final java.util.logging.Logger logger;

	public RecordingHandler(String loggerName) {
		// Stays attached to that logger until close. Publish ignores level and filter, so it keeps
		// every record it receives.
		logger = java.util.logging.Logger.getLogger(loggerName);
		logger.addHandler(this);
	}

	@Override
	public void publish(LogRecord record) {
		records.add(record);
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
		// Only detaches. Records stay readable afterwards.
		logger.removeHandler(this);
	}
}
