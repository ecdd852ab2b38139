/*
 * A Paint subclass whose constructors can also attach a PorterDuffXfermode built from the given
 * mode. Text locales set on it are ignored.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {

    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Empty body, so locale changes never reach Paint and its existing locales stay in place.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {}
}
