/*
 * A subclass reads the JSON action and returns true when it handled it.
 */
package unnamed;

import android.content.Context;

/**
 * Handles one kind of action a page sends as JSON; says whether it took the action.
 */
public abstract class UrlHandler {

    public abstract boolean handle(Context context, String json);
}
