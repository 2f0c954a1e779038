/*
 * Stand-in for WebLogic's Log4j logging helper: outside a WebLogic server the
 * server logger is the log4j root logger of this JVM.
 */
package weblogic.logging.log4j;

import org.apache.log4j.Logger;

public class Log4jLoggingHelper {

	public static Logger getLog4jServerLogger() {
		return Logger.getRootLogger();
	}
}
