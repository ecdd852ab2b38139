/*
 * Writes comma-joined log lines to one file, using the directory, file name and header set through
 * configure. log and logException each wrap one entry in a list and pass it to writeLog, which
 * puts the header first and writes a single line. writeLog writes only when StringUtils2.isEmpty
 * accepts neither the file name nor the header. All methods are synchronized on the class, so
 * lines from different threads do not interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

    private static String logDirectory="";
    private static String logHeader="";
    private static String logFileName="";
    
    public static synchronized void log(String text) {
        List<String> textList=new ArrayList<String>();
        textList.add(text);
        writeLog(textList);
    }

    public static synchronized void logException(Throwable x) {
        List<String> textList=new ArrayList<String>();
        String name;
        if (x != null) {
            StringWriter swr = new StringWriter();
            // The full stack trace, causes included, becomes one entry, so a single log line can
            // span several text lines.
            x.printStackTrace(new PrintWriter(swr));
            name = swr.toString();
        } else {
            name = "";
        }
        textList.add(name);
        writeLog(textList);
    }
    
    public static synchronized void configure(String logDirectory1,String logFileName1,String header) {
        logDirectory=logDirectory1;
        logFileName=logFileName1;
        logHeader=header;
    }

    private static synchronized void writeLog(List<String> logEntries) {
    	if (!StringUtils2.isEmpty(logFileName) && !StringUtils2.isEmpty(logHeader)) {
    		StringBuffer logContent=new StringBuffer();
    		logContent.append(logHeader);

    		for (String log : logEntries) {
    			logContent.append(", "+log);
    		}
    		
	        logContent.append("\n");

	        try {
	        	// mkdirs also creates any missing parent folders; its result is not checked, and a
	        	// failure later is dropped by the empty catch.
	        	File logDirectoryHandler=new File(logDirectory);
	            if (!logDirectoryHandler.exists()) {
	        		logDirectoryHandler.mkdirs();
	        	}
	
	        	File logFileHandler=new File(logDirectory,logFileName);
	
	            if (!logFileHandler.exists())
	                logFileHandler.createNewFile();
	
	            long fileLength=logFileHandler.length();
	            FileWriter fw;
	            // Append while the file stays within 50 KB, otherwise start it over
	            if ((fileLength+logContent.length())<=50*1024) {
	                fw=new FileWriter(logFileHandler,true);
	            }
	            else {
	                // Overwriting drops all earlier content; for example, a 51,000-byte file plus
	                // a 300-character line exceeds 51,200, so the file restarts holding only that
	                // line.
	                fw=new FileWriter(logFileHandler);
	            }
	        
	            fw.write(logContent.toString());
	            fw.flush();
	            fw.close();
	        } catch (Exception x) {
	        	
	        }
    	}
    }
}
