/*
 * An abstract API-client base that adds nothing to BaseRequest3 apart from a constructor that
 * passes the context on.
 */
package unnamed;

import android.content.Context;

/**
 * Base of the SDK's API clients: the request base with its server URL building.
 */
public abstract class ApiClientBase extends BaseRequest3 {
    public ApiClientBase(Context context) {
        super(context);
    }
}
