/*
 * Extends ApplicationProvider with city name, id and level lookups and an asynchronous Boolean
 * status query.
 */
package unnamed;

import android.content.Context;

public interface CityProvider extends ApplicationProvider {
      void queryStatus(Context context,DownloadCallback<Boolean> cityCallback);

      int getCityId(Context context);

      int getCityLevel(Context context);

      String getCity();
}
