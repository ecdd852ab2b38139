/*
 * Mutable style settings for a piece of text, built fluently: each setter stores one value and
 * returns the same instance for chaining.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextOptions {
    public Typeface typeface;
    /**
     * Numeric options default to 0 and the flags to false; only text and tag come from the
     * constructor.
     */
    public int textColor = 0;
    public int gravity = 0;
    public int backgroundColor = 0;
    public int iconResId = 0;
    public String tag = "";
    public CharSequence text;
    public boolean bold = false;
    public boolean shadow = false;
    public Drawable icon = null;

    public TextOptions(CharSequence text, String tag) {
        this.text = text;
        // The given tag replaces the empty default, even when it is null.
        this.tag = tag;
    }

    public TextOptions setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public TextOptions setGravity(int gravity) {
        this.gravity = gravity;
        return this;

    }

    public TextOptions setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /**
     * An icon drawable and an icon resource id can both be set; nothing here chooses between them.
     */
    public TextOptions setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public TextOptions setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextOptions setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextOptions setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TextOptions setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }
}
