/*
 * Holds one Application for ApplicationProvider callers: setApplication stores it in a public
 * field, and both getters return that same object, with getContext returning it as a Context. Each
 * method times its own body and prints the elapsed milliseconds only past a fixed threshold, which
 * never changes the returned value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements ApplicationProvider {
    public Application application;

    @Override
    public final Context getContext() {
        long startTime = System.currentTimeMillis();
        Application app = this.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846427L) {
            System.out.println(elapsed + "ms)");
        }

        return app;
    }

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application app = this.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846427L) {
            System.out.println(elapsed + "ms)");
        }

        return app;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846427L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
