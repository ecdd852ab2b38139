/*
 * Stores one Application and serves it both as the application and as the context. Both getters
 * return null until setApplication is called, and a later call replaces the stored value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Base of the SDK's services found through ServiceLocator: keeps the application they were set up with.
 */
public abstract class BaseAdController2 implements ApplicationHolder2 {

    protected Application appContext;

    @Override
    public void setApplication(Application application) {
        this.appContext = application;
    }

    @Override
    public Application getApplication() {
        return appContext;
    }

    @Override
    public Context getContext() {
        return appContext;
    }
}
