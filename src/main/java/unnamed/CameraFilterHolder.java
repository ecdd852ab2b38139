package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

// 管理相机当前使用的Filter
public class CameraFilterHolder {
    private CameraFilter filter = null;

    public CameraFilterHolder(@NonNull TypedArray a) {
        String filterName = a.getString(R.styleable.CameraView_cameraFilter);
        try {
            filter = (CameraFilter) Class.forName(filterName).newInstance();
        } catch (Exception e) {
            filter = new DefaultCameraFilter();
        }
    }

    public @NonNull CameraFilter getFilter() {
        return filter;
    }
}
