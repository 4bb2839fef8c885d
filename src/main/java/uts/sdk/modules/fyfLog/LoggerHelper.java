/*
 * Static shortcuts over the shared Logger instance: each method logs its message at one fixed
 * level, and the last returns the current day's log file path.
 */
package uts.sdk.modules.fyfLog;

public class LoggerHelper {
    
    /**
     * Fetched once when this class loads.
     */
    private static final Logger logger = Logger.getInstance();
    
    public static void _debug(String message) {
        logger.log(message, Logger.LogLevel.DEBUG);
    }
    
    public static void _info(String message) {
        logger.log(message, Logger.LogLevel.INFO);
    }
    
    public static void _warning(String message) {
        logger.log(message, Logger.LogLevel.WARNING);
    }
    
    public static void _error(String message) {
        logger.log(message, Logger.LogLevel.ERROR);
    }
    
    public static String _currentLogFilePath() {
        return logger.getCurrentLogFilePath();
    }
}
