/*
 * Gathers device, network, carrier and identity data into a JSON body, sends it as a configuration
 * request, and reports related events. requestConfig builds the body, waits on a two-count latch
 * for a user ID and a device ID that arrive through callbacks, then runs a ConfigRunnable on the
 * main thread with all the collected state. doRequest passes the same arguments to sendPayload,
 * which posts the body; handleResponse then either hands the response to the caller or schedules
 * one delayed re-request. The install time last sent is cached in lastTime and in a PrefStore, and
 * an event is reported only when it changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartupConfigReporter extends BaseRequest3 {

    /**
     * Preference store that persists the last sent install time across process restarts, so
     * saveLastTime can tell whether the value is new.
     */
    private PrefStore prefs;

    /**
     * In-memory copy of the stored install time, loaded once in the constructor and updated only
     * by saveLastTime.
     */
    private long lastTime;

    public StartupConfigReporter(Context context) {
        super(context);
        prefs = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
        // Reading the stored value here means the first saveLastTime call after a restart reports
        // an event only if the install time differs from what was saved earlier.
        lastTime = prefs.getLong(StringCrypto.encrypt(""));
    }

    /**
     * Builds and reports a device-info event on a background thread, so the caller returns at
     * once. executed and source are copied into the event as given.
     */
    private void reportDeviceInfo(final boolean executed, final String source) {
        // Each method records its start time and prints its own duration only when it exceeds a
        // large constant threshold; the same pattern repeats throughout the class.
        final long methodInvokeTime = System.currentTimeMillis();
        
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                final long asyncInvokeTime = System.currentTimeMillis();
                
                JSONObject extras = new JSONObject();
                try {
                    extras.put(StringCrypto.encrypt(""), SdkManager.getChannel());
                    extras.put(StringCrypto.encrypt(""), executed);
                    extras.put(StringCrypto.encrypt(""), source);
                    extras.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                    
                    extras.put(StringCrypto.encrypt(""), Build.BRAND);
                    String model = Build.MODEL;
                    // The model is added only when non-empty, and trimmed first; a null or blank
                    // model leaves the key out.
                    if (!TextUtils.isEmpty(model)) {
                        extras.put(StringCrypto.encrypt(""), model.trim());
                    }
                    // A failed package lookup is swallowed here, so the event is still sent, only
                    // without the version name.
                    try {
                        PackageInfo packageInfo = SdkManager.getApplication().getPackageManager()
                                .getPackageInfo(SdkManager.getApplication().getPackageName(), 0);
                        extras.put(StringCrypto.encrypt(""), packageInfo.versionName);
                    } catch (Exception ignore) {}
                    
                    // Any JSON failure above skips this call, so no partial event is sent in that
                    // case.
                    EventReporter3.getInstance().onEventWithParams(StringCrypto.encrypt(""), extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                if (asyncTime > 1755158827789L) {
                    System.out.println(asyncTime + "");
                }
            }
        });
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Attaches the operator list to the body, sends the request, records the install time, and
     * logs whether the user ID and device ID were obtained. Called through doRequest with the
     * state that requestConfig collected.
     */
    private void sendPayload(Set operators, JSONObject body, String reqUrl, boolean retry,
                             Response.Listener listener, Response.ErrorListener errorListener,
                             boolean s2sRetry, long installTime, AtomicBoolean userIdSuccess, AtomicReference deviceIdReference) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        try {
            JSONArray operArr = new JSONArray();
            int index = 0;
            // The unchecked cast means a non-String element throws ClassCastException, which the
            // catch below absorbs; the body is then sent without the operator array. A HashSet
            // gives no fixed order, so array order can vary between runs.
            for (String oper : (Set<String>) operators) {
                operArr.put(index, oper);
                index++;
            }
            body.put(StringCrypto.encrypt(""), operArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (SdkManager.isDebugConfig()) {
            Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + body.toString());
        }
        
        // Success goes through handleResponse so the retry logic runs first; errors go straight to
        // the caller's errorListener.
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.newRequest(context)
                .url(reqUrl)
                .jsonBody(body)
                .onSuccess(response -> handleResponse(retry, listener, errorListener, s2sRetry, response))
                .onError(errorListener)
                .retries(1)
                .build();
        request.send();

        // This runs right after send is called, not after a successful response, so the install
        // time counts as sent even if the request later fails.
        saveLastTime(installTime);

        Map<String, Boolean> boolParams = new HashMap<>();
        boolParams.put(StringCrypto.encrypt(""), userIdSuccess.get());

        Map<String, String> strParams = new HashMap<>();
        // The reference starts as an empty string in requestConfig, so this is empty when the
        // device ID callback failed or had not yet fired.
        strParams.put(StringCrypto.encrypt(""), (String) deviceIdReference.get());

        TimingReporter.logProperties(boolParams, strParams);
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Stores and reports the install time only when it differs from lastTime. Calling it again
     * with the same value does nothing beyond the timing check. For example, with lastTime 0 and
     * time 5000, it stores 5000 and reports one event; a second call with 5000 reports nothing.
     */
    private void saveLastTime(long time) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        if (time != lastTime) {
            lastTime = time;
            prefs.putLong(StringCrypto.encrypt(""), time);
            JSONObject extras = new JSONObject();
            try {
                extras.put(StringCrypto.encrypt(""), SdkManager.getChannel());
                extras.put(StringCrypto.encrypt(""), DateUtils2.formatMillis(lastTime, null));
                // The flag is the negation of the package check, so it is true when that package
                // is not installed.
                extras.put(StringCrypto.encrypt(""), !PackageHelper.isPackageInstalled(context, StringCrypto.encrypt("")));
                EventReporter3.getInstance().onEventWithParams(StringCrypto.encrypt(""), extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Static accessor for the inherited context field, used by the anonymous Runnable in
     * checkAndReportStart.
     */
    public static Context extractContext(StartupConfigReporter instance) {
        final long methodInvokeTime = System.currentTimeMillis();
        Context result = instance.context;
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    /**
     * Returns whether the device was ready at call time while in the foreground. In the background
     * it returns false at once and schedules a later check. The result becomes a 1 or 0 field in
     * requestConfig's body.
     */
    private boolean checkAndReportStart() {
        final long methodInvokeTime = System.currentTimeMillis();
        
        if (ProcessLifecycleObserver.isForeground()) {
            boolean deviceReady = DeviceInfo.isReady(context);
            if (deviceReady) {
                // The foreground path only reports the device-info event; it does not send the
                // status request that the delayed path sends through postStatus.
                reportDeviceInfo(true, StringCrypto.encrypt(""));
            }
            
            final long methodTime = System.currentTimeMillis() - methodInvokeTime;
            if (methodTime > 1755158827790L) {
                System.out.println(methodTime + "");
            }
            return deviceReady;
        } else {
            // Rechecks after 2000 ms on a worker thread. If the process is in the foreground and
            // the device is ready by then, postStatus sends the status request and reports device
            // info. Otherwise nothing happens and no further check is scheduled.
            ThreadHelper.postToWorkerDelayed(new Runnable() {
                @Override
                public void run() {
                    final long asyncInvokeTime = System.currentTimeMillis();
                    
                    if (ProcessLifecycleObserver.isForeground()) {
                        boolean isReady = DeviceInfo.isReady(extractContext(StartupConfigReporter.this));
                        if (isReady) {
                            StartupConfigReporter.this.postStatus(true, StringCrypto.encrypt(""));
                        }
                    }
                    
                    final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                    if (asyncTime > 1755158827788L) {
                        System.out.println(asyncTime + "");
                    }
                }
            }, 2000L);
            
            final long methodTime = System.currentTimeMillis() - methodInvokeTime;
            if (methodTime > 1755158827790L) {
                System.out.println(methodTime + "");
            }
            return false;
        }
    }

    /**
     * Decides from the response's delay field whether to re-request or to deliver. A missing or
     * non-integer field gives -1, which counts as no delay. For example, retry true and delay 3000
     * schedules retryRequest 3000 ms later and does not call the listener now; retry false with
     * the same delay calls the listener at once.
     */
    private void handleResponse(boolean retry, Response.Listener listener,
                                Response.ErrorListener errorListener, boolean s2sRetry, JSONObject response) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        int delay = response.optInt(StringCrypto.encrypt(""), -1);
        if (retry) {
            if (delay > 0) {
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + delay + StringCrypto.encrypt(""));
            } else {
                Logger3.debugWithLevel(StringCrypto.encrypt(""),
                        StringCrypto.encrypt(""), 2);
            }
        }
        if (retry && delay > 0) {
            // The listener is not called on this path; the re-request's own response reaches it
            // later.
            ThreadHelper.postToMainDelayed(() -> retryRequest(listener, errorListener), delay);
        } else {
            listener.onResponse(response);
        }
        // Only a re-request (s2sRetry true) whose response still asks for a delay triggers this
        // timing event. That response is delivered, not retried again.
        if (s2sRetry && delay > 0) {
            TimingReporter.logEmptyEvent();
        }
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Re-requests with retry false and s2sRetry true. retry false makes handleResponse deliver the
     * next response instead of scheduling another attempt, so at most one delayed retry follows
     * each fetchConfig.
     */
    private void retryRequest(Response.Listener listener, Response.ErrorListener errorListener) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        Logger3.debug(StringCrypto.encrypt(""),
                StringCrypto.encrypt(""));
        requestConfig(false, true, listener, errorListener);
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public String getBaseUrl() {
        final long methodInvokeTime = System.currentTimeMillis();
        String result = StringCrypto.encrypt("");
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    @Override
    public String buildApiUrl(String endpoint) {
        final long methodInvokeTime = System.currentTimeMillis();
        String result = ParamsBuilder.buildSign(SdkManager.getUserHolder().getAppKey(), getBaseUrl(), endpoint);
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    /**
     * Sends a status request carrying the activated flag, then reports device info with the same
     * flag and source. No listeners are attached, so the response is not processed here.
     */
    public void postStatus(boolean activated, String source) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        String reqUrl = buildApiUrl(StringCrypto.encrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringCrypto.encrypt(""), true);
            body.put(StringCrypto.encrypt(""), activated);

            JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.newRequest(context)
                    .url(reqUrl)
                    .jsonBody(body)
                    .retries(1)
                    .build();
            request.send();
            // Because this sits in the same try block, a failure while building or sending the
            // request skips the device-info event too.
            reportDeviceInfo(activated, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Public entry point for a first request: s2sRetry is false, so requestConfig waits up to
     * TIMEOUT_MS for the IDs.
     */
    public void fetchConfig(boolean retry, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        requestConfig(retry, false, listener, errorListener);
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Builds the config body synchronously, then starts two asynchronous ID lookups and a waiting
     * task. The request itself is sent later from the ConfigRunnable, after the latch is released
     * or the wait times out. Any exception while building the body aborts the whole call, and
     * nothing is sent.
     */
    public void requestConfig(boolean retry, boolean s2sRetry, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        final long methodInvokeTime = System.currentTimeMillis();
        
        String reqUrl = buildApiUrl(StringCrypto.encrypt(""));
        try {
            JSONObject body = new JSONObject();

            long installTime = DeviceInfo.getFirstInstallTime(context);
            body.put(StringCrypto.encrypt(""), installTime);
            String oaid = DeviceInfo.getOaid();
            String imsi = DeviceInfo.getImsi();

            if (!TextUtils.isEmpty(oaid)) {
                // The OAID and IMSI are URL-encoded with the platform default charset and added
                // only when non-empty.
                body.put(StringCrypto.encrypt(""), URLEncoder.encode(oaid));
            }
            if (!TextUtils.isEmpty(imsi)) {
                body.put(StringCrypto.encrypt(""), URLEncoder.encode(imsi));
            }
            // Location is added only when the user holder allows it and a non-null array comes
            // back; index 0 and 1 are stored under separate keys.
            if (SdkManager.getUserHolder().isLocationAllowed()) {
                double[] loc = DeviceInfo.getLocation(context);
                if (loc != null) {
                    body.put(StringCrypto.encrypt(""), loc[0]);
                    body.put(StringCrypto.encrypt(""), loc[1]);
                }
            }
            body.put(StringCrypto.encrypt(""), DeviceInfo.getScreenWidth(context));
            body.put(StringCrypto.encrypt(""), DeviceInfo.getScreenHeight(context));
            body.put(StringCrypto.encrypt(""), NetworkUtils2.hasMatchingInterface());
            body.put(StringCrypto.encrypt(""), DeviceInfo.getNetworkType(context));
            
            String carrierName = CarrierInfo.getInstance().getCarrierName();
            if (!TextUtils.isEmpty(carrierName)) {
                // The carrier name is wrapped in a one-element array, and omitted entirely when
                // empty.
                JSONArray ispList = new JSONArray();
                ispList.put(carrierName);
                body.put(StringCrypto.encrypt(""), ispList);
            }
            body.put(StringCrypto.encrypt(""), 1);
            body.put(StringCrypto.encrypt(""), 1);

            // The field exists only when a SIM is ready. Calling checkAndReportStart may also
            // report device info now, or schedule a status request two seconds later.
            if (DeviceInfo.hasSimReady()) {
                boolean sApplied = checkAndReportStart();
                body.put(StringCrypto.encrypt(""), sApplied ? 1 : 0);
            }
            body.put(StringCrypto.encrypt(""), !PackageHelper.isPackageInstalled(context, StringCrypto.encrypt("")));

            // Filled by the operator callback whenever it fires. It is not counted by the latch,
            // so it holds only what has arrived by the time the request is built.
            Set latestOpers = new HashSet<>();
            CarrierInfo.getInstance().fetchOperators(context, (oList) -> {
                final long asyncInvokeTime = System.currentTimeMillis();
                
                latestOpers.addAll(CarrierInfo.getInstance().getOperators());
                
                final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                if (asyncTime > 1755158827790L) {
                    System.out.println(asyncTime + "");
                }
            });

            AtomicBoolean userIdSuccess = new AtomicBoolean(false);

            AtomicReference deviceIdReference = new AtomicReference<>("");

            // Count of 2: one countdown from the user ID callback and one from the device ID
            // callback, whether that callback succeeds or fails.
            CountDownLatch asyncLatch = new CountDownLatch(2);

            Runnable shutdownTask = new ConfigRunnable(this, latestOpers, body, reqUrl, retry,
                    listener, errorListener, s2sRetry, installTime, userIdSuccess, deviceIdReference);

            DeviceIdManager.getInstance().runAfterInit(() -> {
                final long asyncInvokeTime = System.currentTimeMillis();
                
                String userId = SdkManager.getUserHolder().getUserId();
                try {
                    if (!TextUtils.isEmpty(userId)) {
                        body.put(StringCrypto.encrypt(""), userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the latch is released and the flag set even if adding
                    // the user ID to the body throws.
                    userIdSuccess.set(!TextUtils.isEmpty(userId));
                    asyncLatch.countDown();
                    
                    final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                    if (asyncTime > 1755158827790L) {
                        System.out.println(asyncTime + "");
                    }
                }
            });
            DeviceIdManager.getInstance().requestDeviceId(new BidCallback<String>() {
                @Override
                public void onSuccess(String deviceId) {
                    final long asyncInvokeTime = System.currentTimeMillis();
                    
                    try {
                        body.put(StringCrypto.encrypt(""), deviceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Set even when the body update throws, so sendPayload still logs the
                        // received device ID.
                        deviceIdReference.set(deviceId);
                        asyncLatch.countDown();
                        
                        final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                        if (asyncTime > 1755158827788L) {
                            System.out.println(asyncTime + "");
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    final long asyncInvokeTime = System.currentTimeMillis();
                    
                    // The failure path counts down without touching the body or the reference,
                    // which keeps its initial empty string.
                    asyncLatch.countDown();
                    
                    final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                    if (asyncTime > 1755158827788L) {
                        System.out.println(asyncTime + "");
                    }
                }
            });

             MainThreadExecutor.execute(() -> {
                final long asyncInvokeTime = System.currentTimeMillis();
                
                // On a re-request the timeout is 0, so await returns at once. It reports true only
                // if both IDs had already arrived.
                long timeout = 0;
                if (!s2sRetry) {
                    timeout = TIMEOUT_MS;
                }
                try {
                    boolean flag = asyncLatch.await(timeout, TimeUnit.MILLISECONDS);
                    if (SdkManager.isDebugConfig()) {
                        if (flag) {
                            Logger3.info(StringCrypto.encrypt(""),
                                    StringCrypto.encrypt(""));
                        } else {
                            Logger3.warn(StringCrypto.encrypt(""),
                                    StringCrypto.encrypt("") + (!body.has(StringCrypto.encrypt(""))
                                            ? StringCrypto.encrypt("") : "") +
                                            StringCrypto.encrypt("") + timeout + StringCrypto.encrypt(""));
                        }
                    }
                } catch (Exception e) {
                    if (SdkManager.isDebugConfig()) {
                        Logger3.warn(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("") + (!body.has(StringCrypto.encrypt(""))
                                        ? StringCrypto.encrypt("") : "") +
                                        StringCrypto.encrypt("") + timeout + StringCrypto.encrypt(""));
                    }
                } finally {
                    // In finally so the ConfigRunnable always runs once, whether the latch was
                    // released, the wait timed out or an exception was thrown. The request is
                    // therefore still sent without the missing IDs.
                    ThreadHelper.runOnMainThread(shutdownTask);
                }
                
                final long asyncTime = System.currentTimeMillis() - asyncInvokeTime;
                if (asyncTime > 1755158827790L) {
                    System.out.println(asyncTime + "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        final long methodTime = System.currentTimeMillis() - methodInvokeTime;
        if (methodTime > 1755158827790L) {
            System.out.println(methodTime + "");
        }
    }

    /**
     * Public pass-through to sendPayload with identical arguments, giving outside callers such as
     * the ConfigRunnable access to the private send step.
     */
    public void doRequest(Set operators, JSONObject body, String reqUrl, boolean retry,
                          Response.Listener listener, Response.ErrorListener errorListener,
                          boolean s2sRetry, long installTime, AtomicBoolean userIdSuccess, AtomicReference deviceIdReference) {
        sendPayload(operators, body, reqUrl, retry, listener, errorListener, s2sRetry, installTime,
                userIdSuccess, deviceIdReference);
    }
}
