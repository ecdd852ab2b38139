/*
 * Contract for a scrollable view component: three mode constants, a listener for scroll deltas and
 * item clicks, and saving and restoring state through a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public interface ScrollableBase {
    int MODE_DEFAULT = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;

    interface ViewListener {
        void onScroll(int dx, int dy);

        void onItemClick(View view, int position);
    }

    void setListener(ViewListener listener);

    void restoreState(@NonNull Bundle outState);

    void saveState(@NonNull Bundle outState);

}
