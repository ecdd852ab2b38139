/*
 * Caches statistics entries in a Room database and uploads batches of them, routing all database
 * work through one Handler. The public methods only post one of four message kinds, some after
 * building the payload on AdThreadPool; handleMessage installs a guard on the database's
 * InvalidationTracker once and routes each message through dispatchMessage. A count check compares
 * pending entries with a threshold and, if it passes or is forced, runs call inside a transaction
 * to reset, load and mark pending entries before handing them to statStore. Lock errors are
 * retried by reposting a copy wrapped in MessagePayload.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;


public final class StatCacheHandler implements Handler.Callback, Callable {

    /**
     * Message kinds read from msg.what in dispatchMessage; a retry keeps the same kind and only
     * wraps obj.
     */
    private static final int MSG_PROCESS_JSON = 101;

    private static final int MSG_INSERT_JSON = 102;

    private static final int MSG_CHECK_COUNT = 103;

    private static final int MSG_INSERT_STAT = 104;

    /**
     * Receives 3 for a forced count check and 2 for a plain one, and only when pending entries
     * exist; it may be null.
     */
    private final StatusCallback listener;

    private final StatReporter2 statStore;

    private final Handler handler;

    /**
     * Set once the tracker's runnable has been wrapped; volatile so a write on one thread is seen
     * by others. It stays false after a failure or a null runnable, so the hook is attempted again
     * on the next message.
     */
    private volatile boolean hooked = false;

    public StatCacheHandler(JsonCallback uploader, StatusCallback listener) {
        this.statStore = new StatReporter2(uploader);
        this.listener = listener;
        // This instance is passed as the callback argument when creating the handler that every
        // method below posts to.
        this.handler = HandlerFactory.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * Processes incoming messages by type:
     * process JSON, insert JSON or stats, and check queue.
     *
     * @param msg incoming message
     */
    @Override
    public boolean handleMessage(Message msg) {
// Timing check: elapsed milliseconds are printed only above THRESHOLD; the same pattern closes
// every exit of each method in this class.
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        if (msg == null) {
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException error) {
            // Message.obtain copies the message because the looper recycles the one being handled
            // once this returns; reposting the original instance would fail as it is still in use.
            retryMessage(Message.obtain(msg), error);
        } catch (SQLiteFullException error) {
            // Full-disk and I/O errors are only printed, so the message is dropped; other
            // exceptions escape handleMessage.
            error.printStackTrace();
        } catch (SQLiteDiskIOException error) {
            error.printStackTrace();
        }
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

        // Returning false lets the Handler's own handleMessage run as well, per the
        // Handler.Callback contract.
        return false;
    }

    /**
     * Routes a handler message to the appropriate processing
     * based on the message type.
     *
     * @param msg message
     */
    private void dispatchMessage(Message msg) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        Object body = msg.obj;
        switch (msg.what) {
            // A JSONObject body is parsed and inserted; any other body, including none as sent by
            // requestUpload or enqueueJson(null), deletes rows already uploaded and resets pending
            // uploads instead.
            case MSG_PROCESS_JSON: {
                JSONObject rujiData = body instanceof JSONObject ? (JSONObject) body : null;
                if (rujiData != null) {
                    List<Stat> statsList = HandlerFactory.parseJsonList(rujiData);
                    StatDatabaseHolder.getDao().insertStats(statsList);
                } else {
                    StatDatabaseHolder.getDao().deleteUploaded();
                    StatDatabaseHolder.getDao().resetPendingUploads();
                }
                HandlerFactory.logMessage(StringDecoder.decode(""));
                break;
            }
            case MSG_INSERT_JSON: {
                // obj is unwrapped when retryMessage wrapped it in a MessagePayload; entries are
                // inserted and logged only when the parsed list is non-empty.
                List statsList = HandlerFactory.parseJsonList(body instanceof MessagePayload ? (JSONObject) ((MessagePayload) body).body : (JSONObject) body);
                if (statsList != null && !statsList.isEmpty()) {
                    StatDatabaseHolder.getDao().insertStats(statsList);
                    HandlerFactory.logMessage(StringDecoder.decode("") + statsList);
                }
                break;
            }
            case MSG_CHECK_COUNT: {
                // arg1 is 1 only for postForcedCheck and forceCheck; the threshold in obj may
                // arrive wrapped after a retry.
                boolean forceCheck = msg.arg1 == 1;
                int checkCount = body instanceof MessagePayload ? ((Integer) ((MessagePayload) body).body).intValue() : ((Integer) body).intValue();
                int count = 0;
                try {
                    // If counting fails the error is logged and count stays 0, so a non-forced
                    // check stops below and a forced one still proceeds.
                    count = StatDatabaseHolder.getDao().countPending();
                } catch (Exception error) {
                    Logger3.logThrowable(StringDecoder.decode(""), error);
                }

                StatusCallback currentListener = listener;
                if (currentListener != null && count != 0) {
                    currentListener.onStatusChanged(forceCheck ? 3 : 2);
                }

                // Example: postCheck(10) with 7 pending notifies the listener with 2, then stops
                // since 7 < 10; requestCheck with 3 pending passes because 3 < 0 is false; a
                // forced check passes even with 0 pending.
                if (!forceCheck && (count == 0 || count < checkCount)) {
                    break;
                }
                SdkConfig3 service = ServiceLocator.get(SdkConfig3.class);
                // When isPhoneStateAllowed returns true, the upload step is skipped after a log
                // line.
                boolean allowed = service.isPhoneStateAllowed();
                if (allowed) {
                    HandlerFactory.logMessage(StringDecoder.decode(""));
                    break;
                }
                try {
                    // runInTransaction calls call(), so resetting, loading and marking happen in
                    // one transaction; a lock error here escapes to handleMessage and is retried.
                    List<Stat> uploadStats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    statStore.report(uploadStats);
                    HandlerFactory.logMessage(StringDecoder.decode("") + uploadStats);
                } catch (SQLiteFullException exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case MSG_INSERT_STAT: {
                // After a retry the Stat may arrive wrapped; a full database drops it with a
                // printed trace, but the entry is still logged.
                Stat stat = body instanceof MessagePayload ? (Stat) ((MessagePayload) body).body : (Stat) body;
                try {
                    StatDatabaseHolder.getDao().insertStat(stat);
                } catch (SQLiteFullException exception) {
                    exception.printStackTrace();
                }
                HandlerFactory.logMessage(StringDecoder.decode("") + stat);
                break;
            }
            default:
                break;
        }
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    /**
     * Retries a message after a lock error. The first time it is wrapped
     * and sent again after 3 seconds; an already wrapped message ends the
     * open transaction and is sent again after 5 seconds. Other wrapped
     * messages rethrow the error.
     *
     * @param msg   message
     * @param error lock error
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException error) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // action 1 marks a message already retried once; it stays 1, so each further lock failure
        // takes the 5-second path again.
        Object rawData = msg.obj;
        if (rawData instanceof MessagePayload) {
            MessagePayload data = (MessagePayload) rawData;
            if (data.action != 1) {
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

                throw error;
            }
            StatDatabaseHolder.getDatabase().endTransaction();
            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 5000 /* milliseconds */);
        } else {
            // The first failure wraps the original obj so the retry can be told apart; the
            // dispatch cases that check for MessagePayload unwrap it.
            MessagePayload data = new MessagePayload();
            data.action = 1;
            data.body = rawData;
            msg.obj = data;
            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 3000 /* milliseconds */);
        }
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    private void hookInvalidationTracker() {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        if (hooked) {
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Reads a private Runnable field of the tracker by reflection; the field name comes
            // from StringDecoder.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null runnable returns without setting hooked, so the next message tries again.
            if (original == null) {
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

                return;
            }
            // The replacement runs the original and logs any Exception it throws instead of
            // letting it escape to the thread running it.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837628L;

                    try {
                        original.run();
                    } catch (Exception error) {
                        Logger3.logThrowable(StringDecoder.decode(""), error);
                    }
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

                }
            });
            hooked = true;
        } catch (Exception error) {
            Logger3.logThrowable(StringDecoder.decode(""), error);
        }
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    /**
     * Transaction body: loads the pending entries and marks them.
     */
    @Override
    public Object call() throws Exception {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // Invoked by runInTransaction from the count check, so its work commits or rolls back
        // together.
        List<Stat> result = loadAndMarkStats();
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

        return result;
    }

    /**
     * Finds pending entries, marks them uploaded, and returns them so
     * the upload step can continue.
     */
    public List<Stat> loadAndMarkStats() throws Exception {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        StatDatabaseHolder.getDao().resetPendingUploads();
        List<Stat> items;
        try {
            items = StatDatabaseHolder.getDao().getPendingStats();
        } catch (Exception error) {
            items = new ArrayList<Stat>();
            Logger3.logThrowable(StringDecoder.decode(""), error);
        }
        List<String> sessionIds = new ArrayList<String>();
        if (items.isEmpty()) {
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

            return items;
        }
        // Each entry's sessionId is collected in order, so three entries give a three-element list
        // passed to markUploaded in one call; the same items are then returned for
        // statStore.report.
        for (Stat item : items) {
            sessionIds.add(item.sessionId);
        }
        StatDatabaseHolder.getDao().markUploaded(sessionIds);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

        return items;
    }

    /**
     * Sends a task that stores the entries of the given JSON;
     * a null JSON clears the cache.
     *
     * @param json JSON to process
     */
    public void enqueueJson(JSONObject json) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // Only posts; parsing and inserting happen later on the handler's thread.
        Message msg = handler.obtainMessage(MSG_PROCESS_JSON, json);
        handler.sendMessage(msg);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    public void forceCheck() {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // A forced check with threshold 0: the pending count only decides whether the listener is
        // told and does not gate the upload step.
        postForcedCheck(0);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    /**
     * Sends a task that counts the pending entries and uploads them
     * once the count reaches the given number.
     *
     * @param eventCount event count
     */
    public void postCheck(int eventCount) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // arg1 stays 0, so dispatchMessage treats this as a non-forced check.
        Message msg = handler.obtainMessage(MSG_CHECK_COUNT, Integer.valueOf(eventCount));
        handler.sendMessage(msg);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    /**
     * Sends a non-forced count check with a threshold of zero.
     */
    public void requestCheck() {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // Threshold 0 lets any non-zero pending count pass, since 0 entries are stopped by the
        // count == 0 test.
        postCheck(0);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    public void postForcedCheck(int eventCount) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // arg1 = 1 marks the check as forced; eventCount is still read but the comparison against
        // it is skipped.
        Message msg = handler.obtainMessage(MSG_CHECK_COUNT, 1, 0, Integer.valueOf(eventCount));
        handler.sendMessage(msg);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    public void sendStatAsync(final String json, final JSONObject extraInfo) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // Building the Stat runs on AdThreadPool rather than the caller's thread; only the insert
        // is posted to the handler.
        AdThreadPool.post(new Runnable() {
            @Override
            public void run() {
                sendStat(json, extraInfo);
            }
        });
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    public void requestUpload() {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // No obj is attached, so dispatchMessage takes the non-JSON branch: it deletes uploaded
        // rows and resets pending uploads, and starts no upload.
        Message message = handler.obtainMessage(MSG_PROCESS_JSON);
        handler.sendMessage(message);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    public void enqueueEncodedJson(JSONObject base64StatString) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        // The object from ExtraDataProvider.getNestedObject becomes the body of an insert message;
        // parsing and storing happen on the handler's thread.
        JSONObject rujiData = ExtraDataProvider.getNestedObject(base64StatString);
        Message msg = handler.obtainMessage(MSG_INSERT_JSON, rujiData);
        handler.sendMessage(msg);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    private void sendStat(String json, JSONObject extraInfo) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158837629L;

        Stat stat = HandlerFactory.buildStat(json, extraInfo);
        Message message = handler.obtainMessage(MSG_INSERT_STAT, stat);
        handler.sendMessage(message);
long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "");
}

    }

    /**
     * Wraps a message's obj on its first lock retry: action is set to 1 and body holds the
     * original obj. The private constructor limits creation to the enclosing class.
     */
    public static class MessagePayload {

        public int action;

        public Object body;

        private MessagePayload() {
        }

    }//end of MessagePayload

}//end of StatCacheHandler
