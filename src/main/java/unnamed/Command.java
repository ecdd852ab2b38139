/*
 * A command whose request id round-trips through a ParamBundle under "req_id".
 */
package unnamed;

/**
 * A request the app sends to the push service, under the id its result comes back with.
 */
public class Command extends BaseCommand {
    private String requestId;

    public Command(int commandType, String requestId) {
        super(commandType);
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return requestId;
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        // Replaces the id given at construction.
        requestId = bundle.getString("req_id");
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        bundle.putString("req_id", requestId);
    }
}
