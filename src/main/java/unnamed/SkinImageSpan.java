/*
 * ImageSpan that can tint its drawable from a skin attribute and can center the drawable
 * vertically in the text line. The drawable is mutated at construction, so tinting it does not
 * change other users of the same drawable. setSkinAttr stores the attribute and tints at once from
 * the view's skin color, and applySkin tints again from the theme when the skin changes. getSize
 * takes the span width from the drawable bounds or from ImageSpan, and a positive textScale
 * overrides that with a multiple of one character's width.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.skin.QMUISkinHelper;

public class SkinImageSpan extends ImageSpan implements SkinApplier {

    /**
     * This value lies outside ImageSpan's own alignment constants, so draw can tell it apart.
     */
    public static final int ALIGN_DRAWABLE = -100;

    /**
     * -1 means unset; only a value above 0 changes the width. The two-argument constructor passes
     * 0f, which is stored but has no effect.
     */
    private float textScale = -1;
    private int skinAttr;
    private boolean useDrawableWidth = false;
    private int measuredWidth;
    private Drawable drawable;

    public SkinImageSpan(Drawable b, int verticalAlignment) {
        this(b, verticalAlignment, 0f);
    }

    public SkinImageSpan(@NonNull Drawable d, int verticalAlignment, float textScale) {
        super(d.mutate(), verticalAlignment);
        this.drawable = getDrawable();
        if (textScale >= 0) {
            this.textScale = textScale;
        }
    }

    @Override
    public void applySkin(@NotNull View view, @NotNull QMUISkinManager manager, int skinIndex, @NotNull Resources.Theme theme) {
        // A skinAttr of 0 means no tint is applied.
        if (skinAttr != 0) {
            QMUIDrawableHelper.setDrawableTintColor(drawable, QMUIResHelper.getAttrColor(theme, skinAttr));
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, 
                     int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment == ALIGN_DRAWABLE) {

            Drawable d = drawable;
            // Save and restore keep the translate from leaking into spans drawn later.
            canvas.save();
            //noinspection SuspiciousNameCombination
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the drawable between the font's top and bottom: with fm.top -30, fm.bottom
            // 10 and a drawable 20 px high, transY = y - 30 + (40 - 20) / 2 = y - 20.
            int transY = y + fm.top + (fm.bottom - fm.top - (d.getBounds().bottom - d.getBounds().top)) / 2;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (useDrawableWidth) {
            // bounds.right equals the width only when bounds.left is 0.
            measuredWidth = getDrawable().getBounds().right;
        } else {
            measuredWidth = super.getSize(paint, text, start, end, fm);
        }
        // textScale replaces either width chosen above; for example, 1.5 times a 40 px character
        // gives 60.
        if (textScale > 0) {
            measuredWidth = (int) (textScale * paint.measureText("\u5B50"));
        }
        return measuredWidth;
    }

    public void setSkinAttr(View view, int skinAttr) {
        this.skinAttr = skinAttr;
        Drawable drawable = this.drawable;
        // Without a view, drawable or nonzero attribute, the value is only stored for a later
        // applySkin.
        if (drawable != null && view != null && skinAttr != 0) {
            QMUIDrawableHelper.setDrawableTintColor(drawable, QMUISkinHelper.getSkinColor(view, skinAttr));
            view.invalidate();
        }
    }

    public void setUseDrawableWidth(boolean useDrawableWidth) {
        this.useDrawableWidth = useDrawableWidth;
    }
}
