/*
 * Binds the tool_redbag_says_view layout, exposing two ImageView children and six RoundTextView
 * children as final public fields whose names differ from their XML ids. Callers either inflate
 * the layout here or pass an already inflated root to bind. Both routes end in bind, which checks
 * the eight ids in order and throws a NullPointerException for the first absent one, so a returned
 * binding never holds a null view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolRedbagSaysViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names here are not the XML ids: button is R.id.btn and nowTimeView is R.id.now_time.
     */
    @NonNull
    public final ImageView button;

    @NonNull
    public final ImageView nowTimeView;

    /**
     * The six RoundTextView fields map one to one, in declaration order, onto tvHour1, tvHour2,
     * tvMinute1, tvMinute2, tvSecond1 and tvSecond2.
     */
    @NonNull
    public final RoundTextView hourDigit1;

    @NonNull
    public final RoundTextView hourDigit2;

    @NonNull
    public final RoundTextView minuteDigit1;

    @NonNull
    public final RoundTextView minuteDigit2;

    @NonNull
    public final RoundTextView secondDigit1;

    @NonNull
    public final RoundTextView secondDigit2;

    private ToolRedbagSaysViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
            @NonNull ImageView nowTimeView, @NonNull RoundTextView hourDigit1,
            @NonNull RoundTextView hourDigit2, @NonNull RoundTextView minuteDigit1,
            @NonNull RoundTextView minuteDigit2, @NonNull RoundTextView secondDigit1,
            @NonNull RoundTextView secondDigit2) {
        this.rootView = rootView;
        this.button = button;
        this.nowTimeView = nowTimeView;
        this.hourDigit1 = hourDigit1;
        this.hourDigit2 = hourDigit2;
        this.minuteDigit1 = minuteDigit1;
        this.minuteDigit2 = minuteDigit2;
        this.secondDigit1 = secondDigit1;
        this.secondDigit2 = secondDigit2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received. bind's cast to ConstraintLayout fails with
        // ClassCastException if the root is any other type, so no binding exists with a root of
        // another class.
        return rootView;
    }

    @NonNull
    public static ToolRedbagSaysViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolRedbagSaysViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly after inflation.
        View root = inflater.inflate(R.layout.tool_redbag_says_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolRedbagSaysViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // Every failed lookup breaks out to the code after this block with id set to that lookup.
        // For example, if tvMinute1 is missing while btn, now_time, tvHour1 and tvHour2 exist, id
        // ends as R.id.tvMinute1.
        missingId: {
            id = R.id.btn;
            ImageView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.now_time;
            ImageView nowTimeView = rootView.findViewById(id);
            if (nowTimeView == null) {
                break missingId;
            }

            id = R.id.tvHour1;
            RoundTextView hourDigit1 = rootView.findViewById(id);
            if (hourDigit1 == null) {
                break missingId;
            }

            id = R.id.tvHour2;
            RoundTextView hourDigit2 = rootView.findViewById(id);
            if (hourDigit2 == null) {
                break missingId;
            }

            id = R.id.tvMinute1;
            RoundTextView minuteDigit1 = rootView.findViewById(id);
            if (minuteDigit1 == null) {
                break missingId;
            }

            id = R.id.tvMinute2;
            RoundTextView minuteDigit2 = rootView.findViewById(id);
            if (minuteDigit2 == null) {
                break missingId;
            }

            id = R.id.tvSecond1;
            RoundTextView secondDigit1 = rootView.findViewById(id);
            if (secondDigit1 == null) {
                break missingId;
            }

            id = R.id.tvSecond2;
            RoundTextView secondDigit2 = rootView.findViewById(id);
            if (secondDigit2 == null) {
                break missingId;
            }

            return new ToolRedbagSaysViewBinding((ConstraintLayout) rootView, button, nowTimeView,
                    hourDigit1, hourDigit2, minuteDigit1, minuteDigit2, secondDigit1,
                    secondDigit2);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // XML id (btn, not button). The local missingId compiles beside the label of the same name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        String fieldName = StringCrypto.encrypt("").concat(missingId);
        throw new NullPointerException(fieldName);
    }
}
