/*
 * Declares a context-taking init step along with three integer properties that an implementation
 * reports.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    int getPriority();

    int getMode();

    void init(Context context);

    int getVersion();
}
