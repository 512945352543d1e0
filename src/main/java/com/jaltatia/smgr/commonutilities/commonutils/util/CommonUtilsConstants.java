package com.jaltatia.smgr.commonutilities.commonutils.util;

/**
 * CommonUtilsConstants provides the constants used
 * for logging.
 * 
 */

public class CommonUtilsConstants {

	/**
	 * Constant specifying the audit logger name
	 */
    public static final String AUDIT_LOGGER_NAME = "com.jaltatia.mgmt.infra.audit";

	/**
	 * Constant specifying the debug logger name
	 */
    public static final String DEBUG_LOGGER_NAME = "com.jaltatia.mgmt.infra.debug";

	/**
	 * Constant specifying the operational logger name
	 */
    public static final String OPERATIONAL_LOGGER_NAME = "com.jaltatia.mgmt.infra.operational";

	/**
	 * Constant specifying the clear logger name
	 */
    public static final String CLEAR_LOGGER_NAME = "com.jaltatia.mgmt.infra.clear";

	/**
	 * Constant specifying the security logger name
	 */
    public static final String SECURITY_LOGGER_NAME = "com.jaltatia.mgmt.infra.security";

	/**
	 * Constant specifying the process id used in logging
	 */
    public static final String PROCESS_ID = "1234";

	/**
	 * Constant specifying TAG used in logging
	 */
    public static final String TAG = "CommonUtility";

	/**
	 * Constant specifying Product type used in logging
	 */
    public static final String PRODUCT_TYPE = "com.jaltatia.mgmt";
}
