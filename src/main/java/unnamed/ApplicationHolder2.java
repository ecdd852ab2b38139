/*
 * Contract for holding an Application and handing out a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder2 {

    Application getApplication();

    void setApplication(Application app);

    Context getContext();

}
