package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class LogFileCleaner {


    private File dir = null;
    private JobQueue listener = null;

    public LogFileCleaner(String dir, JobQueue listener) {
        this.dir = new File(dir);
        this.listener = listener;

    }

    /**
     * Returns an empty string if building the JSON throws.
     */
    private static String errorJson(String message) {

        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", message);
        } catch (Exception ex) {
            return "";
        }

        return json.toString();

    }

    public static void runCleanup(LogFileCleaner cleaner) {

        cleaner.deleteOldLogs();

    }

    /**
     * Synchronized, so two runs on one cleaner never delete from the same listing at once. Returns
     * early when dir is missing, is not a directory, or is empty.
     */
    private synchronized void deleteOldLogs() {

        if (dir == null) {
            return;
        } else if (!dir.exists() || !dir.isDirectory()) {
            return;
        } else if (dir.list().length == 0) {
            return;
        }

        List<String> logFiles = new ArrayList<String>();
        String[] files = dir.list();
        int maxLogs;
        for (String file : files) {
            logFiles.add(file);
        }

        // yyyyMMdd.log names sort lexically in date order, so the last entry is the newest.
        Collections.sort(logFiles);
        String lastLogFile = logFiles.get(logFiles.size() - 1);
        maxLogs = logFiles.size();

        Date d = Calendar.getInstance().getTime();
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        String todaysFilename = format.format(d) + ".log";
        /* if last log file is today's file go to a previous logfile */

        if (lastLogFile.equals(todaysFilename)) {
            if (logFiles.size() < 2) {
                return;
            }
            // Leaving today's file out of the delete count keeps it on disk.
            maxLogs = logFiles.size() - 1;
            lastLogFile = logFiles.get(logFiles.size() - 2);
        }

        String contents = FileUtils.readFileContents(dir.getAbsolutePath(), lastLogFile);
        String errMsg = errorJson(contents);
        // A failed check spares lastLogFile. With three files ending in today's, maxLogs drops
        // from 2 to 1 and only the oldest is deleted.
        if (!listener.isValid(errMsg)) {
            maxLogs--;
        }

        // Deletes indices 0 to maxLogs - 1. Without today's file and with a passing check, this
        // removes every file.
        for (int i = 0; i < maxLogs; i++) {
            String file = logFiles.get(i);
            File logFile = new File(dir, file);
            logFile.delete();
        }

    }

    public final void startInBackground() {

        Thread t = new Thread(new CleanupTask(this));
        t.start();
    }
}
