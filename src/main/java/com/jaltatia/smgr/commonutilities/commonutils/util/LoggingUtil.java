/*
 * Creates five named loggers on first request and caches each in a static field, so later calls
 * get the same instance. Every getter follows the same path: look up the local host name, pass it
 * with the shared constants and the default time zone to CommonLogManager.initializeJDO, then
 * fetch the logger by the same name. A getter whose setup fails returns null and tries again on
 * its next call. The audit getter differs: only its host lookup is guarded, so any runtime error
 * from setup reaches its caller.
 */
package com.jaltatia.smgr.commonutilities.commonutils.util;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

/**
 *LoggingUtil provides the interface for the
 *debug, audit and other types of logging
 * 
 */

public class LoggingUtil {

	/**
	 * Each field stays null until its getter finishes setup, and a null value makes the next call
	 * to that getter try again.
	 */
	private static Logger auditLogger = null;
	private static Logger debugLogger = null;
	private static Logger operationalLogger = null;
	private static Logger clearAlarmLogger = null;
	private static Logger securityLogger = null;

	/**
	 * Retrieves the audit logger
	 * 
	 * @return auditLogger
	 */
	public static Logger getAuditLogger() {
		// If the host lookup fails, setup below still runs with this initial host name.
		String hostName = "";

		if (auditLogger == null) {
			try {

				InetAddress iadd = InetAddress.getLocalHost();
				hostName = iadd.getHostName();

			} catch (UnknownHostException e) {
				System.out.println("UnknownHostException in getAuditLogger. " + e);
			}
			// Outside the try block, so a runtime failure here propagates to the caller instead of
			// being printed.
			CommonLogManager.initializeJDO(CommonUtilsConstants.AUDIT_LOGGER_NAME, hostName, CommonUtilsConstants.PROCESS_ID, CommonUtilsConstants.TAG, TimeZone.getDefault(), CommonUtilsConstants.PRODUCT_TYPE);
			// Assigned only after initializeJDO returns, so a setup exception leaves the field
			// null and the next call retries.
			auditLogger = CommonLogManager.getLogger(CommonUtilsConstants.AUDIT_LOGGER_NAME);

		}
		return auditLogger;
	}

	/**
	 * Retrieves the debug logger
	 * 
	 * @return debugLogger
	 */
	public static Logger getDebugLogger() {
		String hostName = "";

		if (debugLogger == null) {
			try {
				InetAddress iadd = InetAddress.getLocalHost();
				hostName = iadd.getHostName();
				// Inside the try, so a failed host lookup skips setup entirely and this getter
				// returns null.
				CommonLogManager.initializeJDO(CommonUtilsConstants.DEBUG_LOGGER_NAME, hostName, CommonUtilsConstants.PROCESS_ID, CommonUtilsConstants.TAG, TimeZone.getDefault(), CommonUtilsConstants.PRODUCT_TYPE);
				debugLogger = CommonLogManager.getLogger(CommonUtilsConstants.DEBUG_LOGGER_NAME);
			} catch (UnknownHostException e) {
				System.out.println("UnknownHostException in getLogger. " + e);
			} catch (Exception e) {
				System.out.println("Exception in getLogger. " + e);
				e.printStackTrace();
			}

		}
		return debugLogger;
	}

	/**
	 * Retrieves the operational logger
	 * 
	 * @return operationalLogger
	 */
	public static Logger getOperationalLogger() {
		String hostName = "";

		if (operationalLogger == null) {
			try {
				InetAddress iadd = InetAddress.getLocalHost();
				hostName = iadd.getHostName();
				CommonLogManager.initializeJDO(CommonUtilsConstants.OPERATIONAL_LOGGER_NAME, hostName, CommonUtilsConstants.PROCESS_ID, CommonUtilsConstants.TAG, TimeZone.getDefault(), CommonUtilsConstants.PRODUCT_TYPE);
				operationalLogger = CommonLogManager.getLogger(CommonUtilsConstants.OPERATIONAL_LOGGER_NAME);
			} catch (UnknownHostException e) {
				System.out.println("UnknownHostException in getLogger. " + e);
			} catch (Exception e) {
				System.out.println("Exception in getLogger. " + e);
				e.printStackTrace();
			}

		}
		return operationalLogger;
	}

	/**
	 * Retrieves the clear alarm logger
	 * 
	 * @return clearAlarmLogger
	 */
	public static Logger getClearAlarmlLogger() {
		String hostName = "";

		if (clearAlarmLogger == null) {
			try {
				InetAddress iadd = InetAddress.getLocalHost();
				hostName = iadd.getHostName();
				CommonLogManager.initializeJDO(CommonUtilsConstants.CLEAR_LOGGER_NAME, hostName, CommonUtilsConstants.PROCESS_ID, CommonUtilsConstants.TAG, TimeZone.getDefault(), CommonUtilsConstants.PRODUCT_TYPE);
				clearAlarmLogger = CommonLogManager.getLogger(CommonUtilsConstants.CLEAR_LOGGER_NAME);
			} catch (UnknownHostException e) {
				System.out.println("UnknownHostException in getLogger. " + e);
			} catch (Exception e) {
				System.out.println("Exception in getLogger. " + e);
				e.printStackTrace();
			}

		}
		return clearAlarmLogger;
	}

	/**
	 * Retrieves the security logger
	 * 
	 * @return securityLogger
	 */
	public static Logger getSecurityLogger() {
		String hostName = "";

		// HttpConnect reads this once when it loads, so a null returned then stays null in that
		// class even if a later call here succeeds.
		if (securityLogger == null) {
			try {

				InetAddress iadd = InetAddress.getLocalHost();
				hostName = iadd.getHostName();

				CommonLogManager.initializeJDO(CommonUtilsConstants.SECURITY_LOGGER_NAME, hostName, CommonUtilsConstants.PROCESS_ID, CommonUtilsConstants.TAG, TimeZone.getDefault(), CommonUtilsConstants.PRODUCT_TYPE);
				securityLogger = CommonLogManager.getLogger(CommonUtilsConstants.SECURITY_LOGGER_NAME);
			} catch (UnknownHostException e) {
				System.out.println("UnknownHostException in getLogger. " + e);
			} catch (Exception e) {
				System.out.println("Exception in getLogger. " + e);
				e.printStackTrace();
			}

		}
		return securityLogger;
	}

}
