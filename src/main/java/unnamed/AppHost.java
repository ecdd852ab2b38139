/*
 * Declares a host contract: init with an Application, boolean mode switches with matching state
 * queries, read-only identifiers and a count, and attachment points for a login callback, a
 * listener holder and an exit action.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface AppHost {

    boolean isInForeground();

    boolean register(LoginCallback callback);

    Activity getCurrentActivity();

    void setTestMode(boolean on);

    void setEnabled(boolean on);

    void init(Application app);

    void setVerbose(boolean on);

    String getSessionId();

    boolean isEnabled();

    void setListener(CallbackHolder holder);

    void setDebug(boolean on);

    CallbackHolder getListener();

    void setSilent(boolean on);

    String getChannel();

    void attach(ExitAction action);

    String getAppId();

    int getCount();

    boolean isLoggedIn();

}
