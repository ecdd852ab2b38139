/*
 * Stateless singleton Function that casts its argument to a List, hands it to an ImageCapture
 * method and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class PictureCaptureCallback implements Function {
    public static final PictureCaptureCallback INSTANCE = new PictureCaptureCallback();

    @Override
    public final Object apply(Object o) {
        ImageCapture._lambda$issueTakePicture$20((List) o);
        return null;
    }
}
