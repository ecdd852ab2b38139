/*
 * Holds the single TextView that subclasses write each received integer into; the view is fixed at
 * construction.
 */
package unnamed;

import android.widget.TextView;

/**
 * Shows the ticks an interaction ad view receives (setImageResource) in one text view.
 */
public abstract class BaseTextBinder implements IntListener {
    private final TextView textView;

    public BaseTextBinder(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }
}
