/*
 * Gives AbstractBitmapCache weak references, so a cached bitmap can be collected once nothing else
 * holds it strongly.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapHolder extends AbstractBitmapCache {
    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference(bitmap);
    }
}
