/*
 * Checks each of the five LoggingUtil getters: it must return a non-null logger and the same
 * instance on a second call, and it must log into the java.util.logging logger named by the
 * matching constant, keeping the message and the exception.
 */
package com.jaltatia.smgr.commonutilities.commonutils.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jaltatia.common.logging.client.Logger;

import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

public class LoggingUtilTest {

	@Test
	public void eachGetterHandsOutOneCachedLoggerUnderItsName() {
		Map<String, Supplier<Logger>> getters = Map.of(
				CommonUtilsConstants.AUDIT_LOGGER_NAME, LoggingUtil::getAuditLogger,
				CommonUtilsConstants.DEBUG_LOGGER_NAME, LoggingUtil::getDebugLogger,
				CommonUtilsConstants.OPERATIONAL_LOGGER_NAME, LoggingUtil::getOperationalLogger,
				CommonUtilsConstants.CLEAR_LOGGER_NAME, LoggingUtil::getClearAlarmlLogger,
				CommonUtilsConstants.SECURITY_LOGGER_NAME, LoggingUtil::getSecurityLogger);
		// Each entry is checked on its own, so the unspecified iteration order of Map.of doesn't
		// matter.
		getters.forEach((name, getter) -> {
			Logger logger = getter.get();
			assertNotNull(logger, name);
			assertSame(logger, getter.get(), name);

			// The handler attaches after the getter has run, so it sees only the error call below;
			// closing it before the asserts stops it listening.
			RecordingHandler handler = new RecordingHandler(name);
			Exception failure = new Exception("failure");
			logger.error("message", failure);
			handler.close();

			assertEquals(1, handler.records.size(), name);
			LogRecord record = handler.records.get(0);
			assertEquals(name, record.getLoggerName());
			assertEquals("message", record.getMessage());
			assertSame(failure, record.getThrown());
		});
	}
}
