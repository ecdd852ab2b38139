/*
 * Shows each index it is given as decimal text in the TextView the base binder holds, e.g. 7 as
 * "7".
 */
package unnamed;

import android.widget.TextView;

/**
 * The interaction views' default tick display: the number itself.
 */
public class TextIndicator extends BaseTextBinder {

    public TextIndicator(TextView textView) {
        super(textView);
    }

    @Override
    public void onIndexChanged(int index) {
        // With no view held, the index is dropped.
        if (getTextView() != null) {
            getTextView().setText(String.valueOf(index));
        }
    }
}
