/*
 * A one-method service interface that only supplies a Context.
 */
package unnamed;

import android.content.Context;

/**
 * The SDK's configuration as a service: the context its statistics store opens its database with.
 */
public interface SdkConfig {
    Context getContext();
}
