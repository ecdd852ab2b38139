/*
 * Holds typed references to the views of the education_view_step_music_sheet layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind can also be called directly on a tree inflated elsewhere. It finds each
 * required child by id and passes them all to the private constructor. Every reference is final
 * and set once, so an instance reflects only the tree it was built from. A missing child stops
 * construction with an exception naming that child's resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewStepMusicSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout must be
     * rooted at one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView container1;

    /**
     * Bound from R.id.img rather than an id called image, so renaming the id in the layout means
     * changing bind to match.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final RoundTextView like;

    @NonNull
    public final RoundTextView recent;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Bound from R.id.search1. The next field, search2, is bound from R.id.search2.
     */
    @NonNull
    public final RoundEditText search;

    @NonNull
    public final RoundTextView search2;

    @NonNull
    public final TextView textView90;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private EducationViewStepMusicSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView container1, @NonNull ImageView image, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull RoundTextView like,
            @NonNull RoundTextView recent, @NonNull RecyclerView recycler,
            @NonNull RoundEditText search, @NonNull RoundTextView search2,
            @NonNull TextView textView90) {
        this.rootView = rootView;
        this.container1 = container1;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.like = like;
        this.recent = recent;
        this.recycler = recycler;
        this.search = search;
        this.search2 = search2;
        this.textView90 = textView90;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from any container; same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static EducationViewStepMusicSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static EducationViewStepMusicSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and that
        // root is what bind needs. parent still supplies layout params, and attaching is done by
        // hand just below.
        View root = inflater.inflate(R.layout.education_view_step_music_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order inside the labeled block. Each id is stored in id before
     * its lookup, so a null result breaks out with id naming the first missing view. For example,
     * if recycler is absent, the block exits with id equal to R.id.recycler and search, search2
     * and textView90 are never searched.
     */
    @NonNull
    public static EducationViewStepMusicSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container1;
            ImageView container1 = rootView.findViewById(id);
            if (container1 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView image3 = rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.like;
            RoundTextView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            id = R.id.recent;
            RoundTextView recent = rootView.findViewById(id);
            if (recent == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search1;
            RoundEditText search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search2;
            RoundTextView search2 = rootView.findViewById(id);
            if (search2 == null) {
                break missingId;
            }

            id = R.id.textView90;
            TextView textView90 = rootView.findViewById(id);
            if (textView90 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new EducationViewStepMusicSheetBinding((ConstraintLayout) rootView, container1,
                    image, image1, image2, image3, like, recent, recycler, search, search2,
                    textView90);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which is appended
        // to the exception message so the missing view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.encrypt("")
                                               .concat(missingId));
    }
}
