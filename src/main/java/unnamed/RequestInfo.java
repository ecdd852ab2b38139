/*
 * Carries the url and timeout that the push service hands the app for a request, using the keys
 * "url" and "timeout".
 */
package unnamed;

/**
 * The address the push service hands the app for a request, and the time the request waits for it.
 */
public final class RequestInfo extends BaseSettings {
    private String url;
    private long timeoutMillis;

    public RequestInfo() {
        // The number 6 is passed to BaseSettings as this command's value.
        super(6);
    }

    public String getUrl() {
        return url;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        super.readFrom(bundle);
        // The base class's fields are read first. A missing url then gives null and a missing
        // timeout gives 0, so writeTo followed by readFrom gives back the same values.
        url = bundle.getString("url");
        timeoutMillis = bundle.getLong("timeout", 0L);
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        super.writeTo(bundle);
        bundle.putString("url", url);
        bundle.putLong("timeout", timeoutMillis);
    }
}
