/*
 * Blurs a bitmap by passing it and the radius to a newly made NativeBlurProcess and returning that
 * result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurUtil {

    public static Bitmap blurBitmap(Bitmap src, int radius) {

        return new NativeBlurProcess().blur(src, radius);

    }

}
