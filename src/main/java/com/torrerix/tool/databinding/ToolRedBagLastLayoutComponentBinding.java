/*
 * Wraps the inflated tool_red_bag_last_layout_component layout and keeps direct references to
 * three of its children, so callers need no lookups of their own. Both inflate overloads end in
 * bind. bind finds each child by id and throws a NullPointerException naming the first id it
 * cannot find. The root must be a ConstraintLayout, because bind casts it.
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

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolRedBagLastLayoutComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView mumuText;

    private ToolRedBagLastLayoutComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull ImageView secondImage,
            @NonNull TextView mumuText) {
        this.rootView = rootView;
        this.image = image;
        this.secondImage = secondImage;
        this.mumuText = mumuText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolRedBagLastLayoutComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolRedBagLastLayoutComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.tool_red_bag_last_layout_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolRedBagLastLayoutComponentBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // A break out of this labelled block skips the return and leaves id holding the lookup
        // that failed; e.g. if imageView38 is absent after image was found, id ends as
        // R.id.imageView38.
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

            return new ToolRedBagLastLayoutComponentBinding((ConstraintLayout) rootView, image,
                    secondImage, mumuText);
        }
        // The message ends with the full resource name of the missing id, which is the XML id
        // (such as imageView38), not the Java field name (secondImage).
        String missingId = rootView.getResources().getResourceName(id);
        String fieldName = StringCrypto.encrypt("").concat(missingId);
        throw new NullPointerException(fieldName);
    }
}
