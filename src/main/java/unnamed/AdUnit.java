/*
 * load answers through the InitCallback, and tagValue is the key that AdUnitRepo.getUnit compares
 * with equals.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * One network SDK's start, as the caching loader runs it: starts it and reports the result, passes the resumed
 * activity on, and names it.
 */
public interface AdUnit {
    void load(Context context, AdInitConfig config, AdRequest.InitCallback callback);

    void resumeActivity(Activity activity);

    String tagValue();
}
