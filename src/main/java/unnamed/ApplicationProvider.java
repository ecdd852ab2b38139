/*
 * Holds the application set through setApplication and hands it back either as an Application or
 * as a plain Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 提供应用对象的服务（ServiceLocator 登记的服务都从这里取应用）
 */
public interface ApplicationProvider {
    Context getContext();

    Application getApplication();

    void setApplication(Application application);
}
