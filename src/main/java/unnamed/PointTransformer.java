/*
 * Maps a rectangle, with its index, to a T, and maps single points.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface PointTransformer<T> {
    @NonNull
    T mapRect(@NonNull RectF rect, int index);

    @NonNull
    PointF mapPoint(@NonNull PointF p);
}
