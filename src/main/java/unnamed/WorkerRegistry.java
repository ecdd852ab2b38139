/*
 * Acts as an slf4j logger factory that hands out one LogContext per tag, with all of them writing
 * to a single shared event queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public class WorkerRegistry implements ILoggerFactory {
    public final LinkedBlockingQueue<LogEvent> eventQueue;

    public final Map<String, LogContext> workers;

    public boolean stopped = false;

    public WorkerRegistry() {
        workers = new HashMap<>();
        eventQueue = new LinkedBlockingQueue<>();
    }

    @Override
    public synchronized Logger getLogger(String tag) {
        LogContext worker = workers.get(tag);
        if (worker == null) {
            // The stopped value is copied at creation, so stop() affects only loggers created
            // afterwards.
            worker = new LogContext(tag, eventQueue, stopped);
            workers.put(tag, worker);
        }
        return worker;
    }

    public void stop() {
        stopped = true;
    }

    public LinkedBlockingQueue<LogEvent> getEventQueue() {
        return eventQueue;
    }

    /**
     * After clear, getLogger builds a new LogContext even for a tag seen before.
     */
    public void clear() {
        workers.clear();
        eventQueue.clear();
    }

    public List<String> getWorkerNames() {
        return new ArrayList<>(workers.keySet());
    }

    public List<LogContext> getWorkers() {
        return new ArrayList<>(workers.values());
    }
}
