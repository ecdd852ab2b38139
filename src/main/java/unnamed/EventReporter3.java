/*
 * Collects device details and reports app events, either queuing them or sending them depending on
 * the flag read from PrivacyPolicyManager. The public entry points onEvent, onEventWithParams,
 * reportEventData and reportWithCallback all lead into dispatchEvent, which either stores a
 * PendingEvent or builds and sends the outgoing JSON. While the flag reports agreement, events
 * build up in pendingEvents until init(false) recomputes the channel and device info and replays
 * them. A JsonStore holds extra key/value data that enriched events merge in; mergeData, remove,
 * clear and getData read and write it while holding the store's monitor.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance is reached through getInstance and SingletonHolder, since the
 * constructor is private.
 */
public class EventReporter3 {

    private static final String TAG = StringDecoder.encrypt("");
    /**
     * Must be set before collectDeviceInfo runs, because that method adds the channel entry only
     * when this field is non-empty.
     */
    private String channel = null;
    private final SessionIdStore eventHelper;
    /**
     * Unmodifiable map from collectDeviceInfo, assigned only when the privacy flag reads false
     * (here in the constructor or in init), so otherwise it stays null.
     */
    private Map<String, Object> deviceInfo;
    private final JsonStore jsonStore;
    /**
     * Created on the first queued event and emptied by init after replay.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built on the first isSameDay call that finds a non-empty session id, then reused.
     */
    private SimpleDateFormat dateFormat;

    private EventReporter3() {
        PrivacyPolicyManager privacyState = PrivacyPolicyManager.getInstance();
        // Same flag test as dispatchEvent, so device info is collected only in the state where
        // events are sent rather than queued.
        if (!privacyState.isPrivacyAgreed()) {
            channel = ChannelReader.readChannel(AppContext.getApplication());
            Map<String, Object> info = collectDeviceInfo();
            this.deviceInfo = info;
        }
        this.jsonStore = new JsonStore();
        this.eventHelper = new SessionIdStore();
    }

    /**
     * Like many methods here, it measures its own run time and prints the elapsed milliseconds
     * only when they exceed the fixed threshold.
     */
    public static EventReporter3 getInstance() {
        long start = System.currentTimeMillis();
        EventReporter3 result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827915L) {
            System.out.println(elapsed);
        }
        return result;
    }

    private void dispatchEvent(String type, String name, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // A true flag diverts the event into the queue with no network work; init later replays it
        // through reportEvent.
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            this.addPendingEvent(type, name, params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827916L) {
                System.out.println(elapsed);
            }
            return;
        } else {
            // Events whose type matches this first type string are enriched and handed to
            // EventUploader; other types go to RequestSender further down.
            if (StringDecoder.encrypt("").equals(type)) {
                try {
                    // Merge device info, stored values and the event's own parameters
                    JSONObject eventData = new JSONObject(this.deviceInfo);

                    // Locks the store so this load cannot interleave with a save from mergeData,
                    // remove or clear.
                    synchronized (this.jsonStore) {
                        DeviceReportUtils.copyJson(this.jsonStore.load(), eventData);
                    }

                    // Copy order is device info, then stored data, then the event's parameters, so
                    // the parameters are applied last.
                    DeviceReportUtils.copyJson(params, eventData);

                    String networkName = NetworkTypeHelper.getNetworkName(AppContext.getApplication());
                    // Records whether the current network name equals a fixed value, then the name
                    // itself.
                    eventData.put(StringDecoder.encrypt(""), networkName.equals(StringDecoder.encrypt("")));
                    eventData.put(StringDecoder.encrypt(""), networkName);

                    long timestamp = System.currentTimeMillis();
                    // Adds the isSameDay result computed from the current time.
                    eventData.put(StringDecoder.encrypt(""), this.isSameDay(timestamp));

                    // The device-info value is copied only when the merged data already has this
                    // key and deviceInfo also contains its entry; otherwise the merged value
                    // stays.
                    if(eventData.has(StringDecoder.encrypt(""))) {
                        if (this.deviceInfo.containsKey(StringDecoder.encrypt(""))) {
                            eventData.put(StringDecoder.encrypt(""), this.deviceInfo.get(StringDecoder.encrypt("")));
                        }
                    }

                    // In debug configuration, logs the event wrapped under its name as formatted
                    // JSON before recording it.
                    if (AppContext.isDebugConfig()) {
                        JSONObject jsonUpload = new JSONObject();
                        jsonUpload.put(name, eventData);
                        Logger3.debug(StringDecoder.encrypt(""), JsonUtils.formatJson(jsonUpload.toString()));
                    }

                    EventUploader.getInstance(AppContext.getApplication()).recordEvent(name, eventData);
                }
                catch (JSONException exception) {
                    exception.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827916L) {
                    System.out.println(elapsed);
                }
                return;
            }

            // The plain path sends only the given parameters, without device info, stored data or
            // network fields.
            JSONObject jsonUpload = new JSONObject();
            try {
                DeviceReportUtils.copyJson(params, jsonUpload);
                // One type is posted and another is sent; a type matching neither string falls
                // through and nothing goes out.
                if (StringDecoder.encrypt("").equals(type)) {
                    RequestSender.getInstance().postJson(jsonUpload, listener, errorListener);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed <= 1755158827916L) {
                        return;
                    }
                    System.out.println(elapsed);
                    return;
                }

                if (StringDecoder.encrypt("").equals(type)) {
                    RequestSender.getInstance().sendJson(jsonUpload, listener, errorListener);
                }
            }
            catch (RuntimeException exception) {
                exception.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827916L) {
                System.out.println(elapsed);
            }
        }
    }

    // Keeps the event until init() flushes the queue
    private void addPendingEvent(String type, String name, JSONObject params) {
        long start_time = System.currentTimeMillis();
        // The list exists only after something is queued, which is why init checks it for null.
        if(this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        List<PendingEvent> events = this.pendingEvents;
        // Locks the same list that init holds while replaying, so adding and replaying do not
        // interleave.
        synchronized (events) {
            this.pendingEvents.add(new PendingEvent(type, name, params));
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1755158827916L) {
            System.out.println(elapsed);
        }
    }

    /**
     * Snapshot of one queued call, holding the type, name and params exactly as passed to
     * dispatchEvent.
     */
    public class PendingEvent {
        public String name;
        public JSONObject params;
        public String type;

        public PendingEvent(String type, String name, JSONObject params) {
            this.type = type;
            this.name = name;
            this.params = params;
        }
    }

    public interface EventKeys {
        String keyFirst = StringDecoder.encrypt("");
        String keySecond = StringDecoder.encrypt("");
        String keyThird = StringDecoder.encrypt("");
    }

    /**
     * Only a false argument does work: it refreshes the channel, then the device info (in that
     * order, so the channel entry is included), then replays each queued event in insertion order
     * and clears the queue. A true argument only runs the timing check.
     */
    public void init(boolean privacyAgreed) {
        long start_time = System.currentTimeMillis();
        if(!privacyAgreed) {
            this.channel = ChannelReader.readChannel(AppContext.getApplication());
            this.deviceInfo = this.collectDeviceInfo();

            List<PendingEvent> pendingEvents = this.pendingEvents;
            if (pendingEvents != null) {
                synchronized (this.pendingEvents) {
                    for (PendingEvent event: this.pendingEvents) {
                        this.reportEvent(event.type, event.name, event.params);
                    }
                    this.pendingEvents.clear();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827916L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Replaces all stored data with an empty JSON object under the store lock.
     */
    public void clear() {
        long start_time = System.currentTimeMillis();

        JsonStore store = this.jsonStore;
        synchronized (store) {
            this.jsonStore.save(new JSONObject());
        }

        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Loads the stored object under the same lock the writers use.
     */
    public JSONObject getData() {
        long start_time = System.currentTimeMillis();
        JSONObject result;
        synchronized (this.jsonStore) {
            result = this.jsonStore.load();
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return result;
        }
        System.out.println(elapsed);
        return result;
    }

    /**
     * A null argument returns at once. Otherwise load, merge and save run inside one lock, so two
     * concurrent merges cannot both load the old data and lose one update.
     */
    public void mergeData(JSONObject data) {
        long start_time = System.currentTimeMillis();

        if(data == null) {
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed <= 1755158827915L) {
                return;
            }

            System.out.println(elapsed);
            return;
        }

        JsonStore store = this.jsonStore;
        synchronized (store) {
            JSONObject origin = this.jsonStore.load();
            // The incoming entries are merged into the loaded object, which is the one saved back.
            DeviceReportUtils.mergeJsonIgnoreCase(data, origin);
            this.jsonStore.save(origin);
        }

        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Passes an empty params object so that dispatchEvent's copy steps receive a non-null object.
     */
    public void onEvent(String eventName) {
        long start_time = System.currentTimeMillis();
        this.reportEvent(StringDecoder.encrypt(""), eventName, new JSONObject());
        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }

    public void onEventWithParams(String eventName, JSONObject params) {
        long start_time = System.currentTimeMillis();
        this.reportEvent(StringDecoder.encrypt(""), eventName, params);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Load, remove and save run under one lock; a key that is absent leaves the data unchanged,
     * but it is still saved.
     */
    public void remove(String key) {
        long start_time = System.currentTimeMillis();
        JsonStore store = this.jsonStore;
        synchronized (store) {
            JSONObject data = this.jsonStore.load();
            data.remove(key);
            this.jsonStore.save(data);
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Passes a null name, so the data travels without an event name.
     */
    public void reportEventData(JSONObject data) {
        long start_time = System.currentTimeMillis();
        this.reportEvent(StringDecoder.encrypt(""), null, data);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827916L) {
            return;
        }
        System.out.println(elapsed);
    }

    /**
     * The only public path that supplies listeners; dispatchEvent uses them only when it sends
     * through RequestSender.
     */
    public void reportWithCallback(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start_time = System.currentTimeMillis();
        this.dispatchEvent(StringDecoder.encrypt(""), null, data, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827916L) {
            return;
        }

        System.out.println(elapsed);
    }

    /**
     * Holder class: INSTANCE is created when this class is first initialised, and the JVM runs
     * class initialisation once even under concurrent calls.
     */
    public static class SingletonHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private SingletonHolder() {
        }

        public static EventReporter3 getInstance() {
            long start_time = System.currentTimeMillis();
            EventReporter3 reporter = INSTANCE;
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed <= 1755158827915L) {
                return reporter;
            }

            System.out.println(elapsed);
            return reporter;
        }
    }

    /**
     * Returns true when no session id is stored. Otherwise it formats the timestamp with the
     * cached pattern and compares the text with the stored id, so true means the two strings match
     * exactly.
     */
    private boolean isSameDay(long timestamp) {
        long start_time = System.currentTimeMillis();

        String sessionId = this.eventHelper.getSessionId();
        if(TextUtils.isEmpty(sessionId)) {
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed <= 1755158827916L) {
                return true;
            }

            System.out.println(elapsed);
            return true;
        }

        if(this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.encrypt(""), Locale.getDefault());
        }

        boolean date = sessionId.equals(this.dateFormat.format(Long.valueOf(timestamp)));
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827916L) {
            return date;
        }

        System.out.println(elapsed);
        return date;
    }

    /**
     * Builds the device description once into a HashMap and returns it wrapped as unmodifiable.
     * Failures in the SDK config, package info or display steps each leave out only their own
     * entries.
     */
    private Map<String, Object> collectDeviceInfo() {
        long start_time = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));

        try {
            // Any exception here, including a failed lookup, silently leaves out the package and
            // SDK entries.
            SdkConfig3 device = ServiceLocator.get(SdkConfig3.class);
            map.put(StringDecoder.encrypt(""), device.getPackageName());
            map.put(StringDecoder.encrypt(""), device.getSDKVersionCode());
            map.put(StringDecoder.encrypt(""), device.getSDKVersionCode());
        }
        catch(Exception exception) {
        }

        String key = StringDecoder.encrypt("");
        String value = Build.VERSION.RELEASE;
        // A null release string is replaced by a fixed fallback so the entry is always present.
        if(value == null) {
            value = StringDecoder.encrypt("");
        }

        map.put(key, value);
        map.put(StringDecoder.encrypt(""), DeviceReportUtils.resolveManufacturerBrand());

        String model = Build.MODEL;
        // An empty or null model gets a fixed fallback; otherwise surrounding whitespace is
        // trimmed.
        if(TextUtils.isEmpty(model)) {
            map.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        }
        else {
            map.put(StringDecoder.encrypt(""), model.trim());
        }

        try {
            PackageInfo packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext.getApplication().getPackageName(), 0);
            map.put(StringDecoder.encrypt(""), packageInfo.versionName);
        }
        catch(Exception exception) {
            Logger3.error(TAG, StringDecoder.encrypt(""));
            Logger3.logThrowable(TAG, exception);
        }

        // The metric sizes serve as the default and also as the fallback if the display lookup
        // throws.
        DisplayMetrics displayMetrics = AppContext.getApplication().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        try {
            Display display = ((WindowManager)AppContext.getApplication().getSystemService(StringDecoder.encrypt(""))).getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, the display's real size replaces the metric values; older
            // devices keep the DisplayMetrics figures.
            if(Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }

            // Rotation and both dimensions go to the helpers, which choose the value stored under
            // each of the two keys.
            map.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeNotZeroOrTwo(rotation, widthPixels, heightPixels));
            map.put(StringDecoder.encrypt(""), DeviceReportUtils.selectIfModeZeroOrTwo(rotation, widthPixels, heightPixels));
        }
        catch(Exception ignored) {
            map.put(StringDecoder.encrypt(""), widthPixels);
            map.put(StringDecoder.encrypt(""), heightPixels);
        }

        if(!TextUtils.isEmpty(this.channel)) {
            map.put(StringDecoder.encrypt(""), this.channel);
        }

        // Wrapping the map stops later code from changing the shared device info; dispatchEvent
        // builds a fresh JSONObject from it for each event.
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(map);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return unmodifiableMap;
        }

        System.out.println(elapsed);
        return unmodifiableMap;
    }

    /**
     * Internal path that has no callbacks, so both listeners are passed as null.
     */
    private void reportEvent(String type, String name, JSONObject params) {
        long start_time = System.currentTimeMillis();
        this.dispatchEvent(type, name, params, null, null);

        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed <= 1755158827915L) {
            return;
        }

        System.out.println(elapsed);
    }
}
