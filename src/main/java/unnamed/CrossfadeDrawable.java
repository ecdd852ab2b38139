/*
 * Draws a start drawable and an optional end drawable over each other and fades between them by a
 * fraction in 0..1. With both present, setFraction splits 255 alpha between them; with only the
 * start drawable, the change is shown by tinting it instead, gated by shouldTint. Children are
 * mutated before use so alpha and tint changes stay off other holders of the same drawable state,
 * and this object is their callback, passing their invalidate and schedule requests up to its own
 * callback. The setters that swap drawables take alpha from the current fraction, and most setters
 * end with invalidateSelf.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class CrossfadeDrawable extends Drawable implements Drawable.Callback {

    public static final int NO_VALUE = -1;

    @NonNull
    private Drawable startDrawable;

    @Nullable
    private Drawable endDrawable;

    /**
     * Fade progress; setters that replace drawables read it to pick alpha values.
     */
    private float fraction = 0;

    private boolean shouldTint = true;

    public CrossfadeDrawable(@NonNull Drawable startDrawable, @Nullable Drawable endDrawable) {
        this(startDrawable, endDrawable, true);
    }

    public CrossfadeDrawable(@NonNull Drawable startDrawable, @Nullable Drawable endDrawable, boolean shouldTint) {
        // mutate gives this object its own drawable state, so setAlpha and setTint here don't
        // change other drawables sharing the same constant state.
        this.startDrawable = startDrawable.mutate();
        this.startDrawable.setCallback(this);
        if (null != endDrawable) {
            this.endDrawable = endDrawable.mutate();
            this.endDrawable.setCallback(this);
        }
        this.startDrawable.setAlpha(255);

        // Both children start with bounds of the start drawable's intrinsic size until
        // onBoundsChange replaces them; the end drawable starts fully transparent, matching
        // fraction 0.
        int width = this.startDrawable.getIntrinsicWidth();
        int height = this.startDrawable.getIntrinsicHeight();

        this.startDrawable.setBounds(0, 0, width, height);

        if (null != this.endDrawable) {
            this.endDrawable.setAlpha(0);
            this.endDrawable.setBounds(0, 0, width, height);
        }

        this.shouldTint = shouldTint;
    }

    public boolean hasEndDrawable() {
        return null != endDrawable;
    }

    public void setEndDrawable(@NonNull Drawable endDrawable) {
        // Alpha for the new end drawable follows the current fraction, e.g. 0.4 gives (int) 102.0
        // = 102, so a swap mid-fade keeps the visible blend; the start drawable's alpha is left as
        // is.
        int endValue = (int) (fraction * 255);

        if (null != this.endDrawable) {
            // Detaching the old end drawable stops its invalidations from reaching this object.
            this.endDrawable.setCallback(null);
        }

        this.endDrawable = endDrawable.mutate();

        this.endDrawable.setCallback(this);

        this.endDrawable.setAlpha(endValue);

        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The end drawable is drawn second so it lies on top; each is drawn at the alpha last set
        // on it.
        startDrawable.draw(canvas);

        if (null != endDrawable) {
            endDrawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return startDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return startDrawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        // Translucent because the two layers are blended through partial alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Passes the child's request on to this drawable's own callback; with none attached the
        // request is dropped.
        Callback callback = getCallback();

        if (null != callback) {
            callback.invalidateDrawable(who);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        startDrawable.setBounds(bounds);

        if (null != endDrawable) {
            this.endDrawable.setBounds(bounds);
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        Callback callback = getCallback();

        if (null != callback) {
            callback.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // this method is no-op
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // this method is no-op
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        Callback callback = getCallback();

        if (null != callback) {
            callback.unscheduleDrawable(who, what);
        }
    }

    /**
     * Replaces the start drawable and drops the end drawable, going back to single-drawable mode
     * where the fade is shown by tint: the blend of fromColor and toColor at the current fraction.
     */
    public void setStartDrawableTinted(@NonNull Drawable startDrawable, int fromColor, int toColor) {
        this.startDrawable.setCallback(this);
        this.startDrawable = startDrawable.mutate();
        this.startDrawable.setCallback(this);

        if (null != endDrawable) {
            endDrawable.setCallback(null);
            endDrawable = null;
        }

        if (shouldTint) {
            DrawableCompat.setTint(this.startDrawable, ColorBlender.blend(fromColor, toColor, fraction));
        }

        invalidateSelf();
    }

    public void setTintPair(int startColor, int endColor) {
        // With one drawable it gets a single colour blended at the current fraction; with two,
        // each keeps its own colour and the alpha split does the fade.
        if (null == endDrawable) {
            DrawableCompat.setTint(startDrawable, ColorBlender.blend(startColor, endColor, fraction));
        } else {
            DrawableCompat.setTint(startDrawable, startColor);
            DrawableCompat.setTint(endDrawable, endColor);
        }

        invalidateSelf();
    }

    public void setFraction(float fraction, int transitionColor) {
        this.fraction = CommonUtils.clamp(fraction, 0, 1);

        if (null == endDrawable) {

            if (shouldTint) {
                // In single-drawable mode the caller passes the colour for this fraction; if
                // shouldTint is false only the stored fraction changes.
                DrawableCompat.setTint(startDrawable, transitionColor);
            }

        } else {
            // Fraction 0.25 gives start (int)(0.75 * 255) = 191 and end 255 - 191 = 64; taking end
            // as the remainder keeps the sum at 255 despite truncation.
            int startValue = (int) ((1 - this.fraction) * 255);
            int endValue = 255 - startValue;

            startDrawable.setAlpha(startValue);
            endDrawable.setAlpha(endValue);
        }

        invalidateSelf();
    }

    public void setDrawables(@NonNull Drawable startDrawable, @NonNull Drawable endDrawable) {
        // Both new drawables get alpha from the current fraction, so replacing the pair mid-fade
        // keeps the blend; the old ones are detached first.
        int startValue = (int) ((1 - fraction) * 255);
        int endValue = 255 - startValue;

        this.startDrawable.setCallback(null);
        this.startDrawable = startDrawable.mutate();
        this.startDrawable.setCallback(this);
        this.startDrawable.setAlpha(startValue);

        if (null != this.endDrawable) {
            this.endDrawable.setCallback(null);
        }

        this.endDrawable = endDrawable.mutate();
        this.endDrawable.setCallback(this);
        this.endDrawable.setAlpha(endValue);

        invalidateSelf();
    }

    public void setStartDrawable(@NonNull Drawable startDrawable) {
        // Alpha is computed the same way whether or not an end drawable exists, so at fraction 1
        // the new start drawable becomes fully transparent.
        int startValue = (int) ((1 - fraction) * 255);

        this.startDrawable.setCallback(null);
        this.startDrawable = startDrawable.mutate();
        this.startDrawable.setCallback(this);
        this.startDrawable.setAlpha(startValue);

        invalidateSelf();
    }

    public void setStartTint(@ColorInt int fromColor) {
        DrawableCompat.setTint(startDrawable, fromColor);

        invalidateSelf();
    }

    public void setEndTint(@ColorInt int endColor) {
        // With no end drawable this does nothing, not even a redraw.
        if (null != endDrawable) {
            DrawableCompat.setTint(endDrawable, endColor);

            invalidateSelf();
        }
    }
}
