/*
 * Creates the camera filter whose class name comes from the cameraFilter XML attribute, falling
 * back to NoFilter.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.NoFilter;

// 管理相机当前使用的Filter
public class CameraFilterHolder {
    private Filter filter = null;

    public CameraFilterHolder(@NonNull TypedArray a) {
        String filterName = a.getString(R.styleable.CameraView_cameraFilter);
        // A missing attribute, an unknown class, an absent no-argument constructor or a class that
        // is not a Filter all throw and land on NoFilter, so filter is never null.
        try {
            filter = (Filter) Class.forName(filterName).newInstance();
        } catch (Exception e) {
            filter = new NoFilter();
        }
    }

    public @NonNull Filter getFilter() {
        return filter;
    }
}
