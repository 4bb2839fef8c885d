/*
 * Writes timestamped log entries to Android logcat and appends them to a per-day file in the
 * public Documents directory. A single instance serves all callers. Each log call first switches
 * to a new file when the formatted local date changes, then builds the entry, prints it
 * synchronously, and queues the file append on one background thread. Appends therefore happen in
 * call order.
 */
package uts.sdk.modules.fyfLog;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {

    /**
     * Created eagerly when the class loads, so the first date check runs at that point.
     */
    private static final Logger INSTANCE = new Logger();
    
    private final ExecutorService logExecutor;
    private File logFile;
    private String currentLogDate;

    private Logger() {
        // With a single worker thread, queued appends run one at a time and in submission order,
        // off the caller's thread.
        this.logExecutor = Executors.newSingleThreadExecutor();
        this.currentLogDate = "";
        updateLogFileIfNeeded();
    }

    public static Logger getInstance() {
        return INSTANCE;
    }
    
    /**
     * Starting from the empty date set in the constructor, the first call always picks a file;
     * later calls replace it only when the day string differs.
     */
    private void updateLogFileIfNeeded() {
        String newDate = getCurrentDate();
        if (!newDate.equals(currentLogDate)) {
            currentLogDate = newDate;
            logFile = generateLogFile(newDate);
        }
    }
    
    private File generateLogFile(String date) {
        String fileName = "log_" + date + ".log";
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        return new File(documentsDir, fileName);
    }

    public void log(String message, LogLevel level) {
        updateLogFileIfNeeded();
        
        String timestamp = getCurrentTimestamp();
        String logEntry = "[" + timestamp + "] [" + level.getValue() + "] " + message;

        switch (level) {
            case DEBUG:
                Log.d("Logger", logEntry);
                break;
            case INFO:
                Log.i("Logger", logEntry);
                break;
            case WARNING:
                Log.w("Logger", logEntry);
                break;
            case ERROR:
                Log.e("Logger", logEntry);
                break;
        }
        // Captured now so a queued write still targets the file chosen for this entry, even if a
        // later call moves logFile to the next day.
        File entryFile = logFile;
        logExecutor.execute(() -> {
            try {
                // Missing directories and file are created before the first append; any
                // IOException is reported to logcat, not thrown to the caller.
                if(!entryFile.exists()){
                    entryFile.getParentFile().mkdirs();
                    entryFile.createNewFile();
                }
                // Opened in append mode, so earlier entries for the day are kept.
                try (FileOutputStream fos = new FileOutputStream(entryFile, true)) {
                    fos.write((logEntry + "\n").getBytes());
                }
            } catch (IOException e) {
                Log.e("Logger", "Logger error: " + e.getMessage());
            }
        });
    }

    private String getCurrentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        return sdf.format(new Date());
    }
    
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }
    
    public String getCurrentLogFilePath() {
        updateLogFileIfNeeded();
        return logFile != null ? logFile.getAbsolutePath() : null;
    }

    public enum LogLevel {
        DEBUG("DEBUG"),
        INFO("INFO"),
        WARNING("WARNING"),
        ERROR("ERROR");

        private final String value;

        LogLevel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
