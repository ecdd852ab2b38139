/*
 * Integer log severities spaced ten apart from TRACE up to ERROR, plus a fixed substitute logger
 * name.
 */
package unnamed;

/**
 * 日志级别的定义.
 */
public class LogLevels {

    public static final int TRACE_INT = 0;

    public static final int DEBUG_INT = 10;

    public static final int INFO_INT = 20;

    public static final int WARN_INT = 30;

    public static final int ERROR_INT = 40;

    public static final String SUBSTITUTE_LOGGER_NAME = "NA/SubstituteLogger";
}
