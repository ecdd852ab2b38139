/*
 * Forwards app events and upload requests to a single shared StatUploader. One instance is created
 * lazily and kept in a static field. recordEvent passes an event straight to saveStat. uploadData
 * sends a file path through uploadStat and posts UploadEvent codes on EventBus3: 1 before the
 * request, then 2 on a response or 3 on an error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader {

    public static final String TAG = StringCrypto.encrypt("");

    /**
     * volatile makes a thread that reads a non-null instance see it fully built, which the
     * double-checked lock in getInstance relies on.
     */
    private static volatile EventUploader instance;

    private Context context;
    private StatUploader requestSender;
    private EventUploader(Context context) {
        // Only the application context is kept, so this long-lived object does not hold the
        // shorter-lived context it was given.
        this.context = context.getApplicationContext();
        requestSender = new StatUploader(context);
    }

    /**
     * The context argument is used only by the call that creates the instance; later calls ignore
     * it and return the same object.
     */
    public static EventUploader getInstance(Context context) {

            long startTime = System.currentTimeMillis();
            if (instance == null) {
                synchronized (EventUploader.class) {
                    try {
                        // Checked again under the lock, so two threads that both passed the outer
                        // check still create only one instance.
                        if (instance == null) {
                            instance = new EventUploader(context);
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158827246L) {
                            System.out.println(elapsed + "");
                        }
                        // If construction fails, the exception is rethrown and instance stays
                        // null, so the next call tries again.
                        throw e;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827246L) {
                System.out.println(elapsed + "");
            }
            return instance;

    }

    public void recordEvent(String eventName, JSONObject params) {

            long startTime = System.currentTimeMillis();
            requestSender.saveStat(eventName, params);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827246L) {
                System.out.println(elapsed + "");
            }

    }

    public void uploadData(String filePath) {

            long startTime = System.currentTimeMillis();
            // Code 1 is posted before the JSON is built; if building fails, listeners get 1 with
            // no later 2 or 3.
            EventBus3.getDefault().post(new UploadEvent(1));
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(StringCrypto.encrypt(""), filePath);
                requestSender.uploadStat(jsonObject, new Response.Listener() {
                    public void handleResult(JSONObject result) {

                            long startTime = System.currentTimeMillis();
                            EventBus3.getDefault().post(new UploadEvent(2));

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158827245L) {
                                System.out.println(elapsed + "");
                            }

                    }

                    @Override
                    public void onResponse(Object response) {

                            long startTime = System.currentTimeMillis();
                            // The response is cast to JSONObject, so this listener expects
                            // uploadStat to deliver a JSONObject.
                            handleResult((JSONObject) response);

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158827245L) {
                                System.out.println(elapsed + "");
                            }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                            long startTime = System.currentTimeMillis();
                            // Code 3 marks a failed request; for a given upload, it and code 2
                            // come from separate listeners.
                            EventBus3.getDefault().post(new UploadEvent(3));

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158827245L) {
                                System.out.println(elapsed + "");
                            }

                    }
                });
            } catch (JSONException e) {
                // On a JSON error, the exception is logged and printed, and no upload request is
                // sent.
                Logger3.logThrowable(TAG, e);
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827246L) {
                System.out.println(elapsed + "");
            }

    }
}
