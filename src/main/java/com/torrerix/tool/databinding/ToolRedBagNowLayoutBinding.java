/*
 * Binds the tool_red_bag_now_layout layout: the same image, imageView38 and mumu children as the
 * last-layout binding, plus two RoundTextView children, each held in a final public field. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout, attaches
 * it to the parent if asked, then hands the root to bind. bind checks the five ids in a fixed
 * order and throws a NullPointerException for the first one that is absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolRedBagNowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView mumuText;

    @NonNull
    public final RoundTextView roundText;

    @NonNull
    public final RoundTextView secondRoundText;

    /**
     * Private so that every instance comes from bind, which has already checked that none of the
     * five views is null.
     */
    private ToolRedBagNowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView secondImage, @NonNull TextView mumuText,
            @NonNull RoundTextView roundText, @NonNull RoundTextView secondRoundText) {
        this.rootView = rootView;
        this.image = image;
        this.secondImage = secondImage;
        this.mumuText = mumuText;
        this.roundText = roundText;
        this.secondRoundText = secondRoundText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolRedBagNowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolRedBagNowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the root get layout params
        // from the parent without being added to it. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tool_red_bag_now_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolRedBagNowLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageView38;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.mumu;
            TextView mumuText = rootView.findViewById(id);
            if (mumuText == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants. If the view with this id is
            // not a RoundTextView, the assignment fails with ClassCastException instead of
            // reaching the null check.
            id = R.id.round;
            RoundTextView roundText = rootView.findViewById(id);
            if (roundText == null) {
                break missingId;
            }

            id = R.id.roundTextView7;
            RoundTextView secondRoundText = rootView.findViewById(id);
            if (secondRoundText == null) {
                break missingId;
            }

            return new ToolRedBagNowLayoutBinding((ConstraintLayout) rootView, image, secondImage,
                    mumuText, roundText, secondRoundText);
        }
        // Only the first missing id is reported, following the order checked above. The name is
        // the XML id, such as roundTextView7, not the field secondRoundText.
        String missingId = rootView.getResources().getResourceName(id);
        String fieldName = StringCrypto.encrypt("").concat(missingId);
        throw new NullPointerException(fieldName);
    }
}
