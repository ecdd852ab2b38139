/*
 * Carries a request id and a status code through the bundle under two fixed keys, which are
 * written and read the same way.
 */
package unnamed;

/**
 * A command the push service sends back as the result of an app's request: the request's id and its status code.
 */
public class BaseSettings extends BaseCommand {
    private String requestId;
    /**
     * The status is -1 until one is read, and readFrom keeps the current value when the bundle
     * lacks the status key.
     */
    private int statusCode = -1;

    public BaseSettings(int commandType) {
        super(commandType);
    }

    public final String getRequestId() {
        return requestId;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        requestId = bundle.getString("req_id");
        statusCode = bundle.getInt("status_msg_code", statusCode);
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        bundle.putString("req_id", requestId);
        bundle.putInt("status_msg_code", statusCode);
    }
}
