/*
 * Turns the root of the education_activity_consult_search layout into an object holding eleven
 * child views as typed fields. inflate calls inflateAndAttach with a null parent, and
 * inflateAndAttach inflates the layout, adds it to the parent if asked, then calls bind. bind
 * looks the children up by id in a fixed order and builds the instance only if none is missing.
 * The class holds no state besides these final references.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityConsultSearchBinding implements ViewBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backText;
    /**
     * A ConstraintLayout Group, which controls the views it lists by id rather than containing
     * them as children.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView nullIcon;
    @NonNull
    public final TextView nullText;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RoundTextView searchButton;

    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RoundConstraintLayout searchLayout;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind; the arguments arrive in the same order as bind's
     * lookups.
     */
    private EducationActivityConsultSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull Group group, @NonNull ImageView nullImageView, @NonNull TextView nullTextView, @NonNull RecyclerView recyclerView, @NonNull RoundTextView roundTextView, @NonNull EditText editText, @NonNull ImageView searchImageView, @NonNull RoundConstraintLayout roundConstraintLayout, @NonNull TextView titleTextView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.backText = textView;
        this.group = group;
        this.nullIcon = nullImageView;
        this.nullText = nullTextView;
        this.recycler = recyclerView;
        this.searchButton = roundTextView;
        this.searchEdit = editText;
        this.searchIcon = searchImageView;
        this.searchLayout = roundConstraintLayout;
        this.title = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EducationActivityConsultSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the returned root has no parent layout
        // params.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static EducationActivityConsultSearchBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, boolean attachToParent) {
        // Inflation never attaches directly; a given parent is used for layout params, and the
        // root is added with addView only when attachToParent is true, which then needs a non-null
        // parent.
        View root = layoutInflater.inflate(R.layout.education_activity_consult_search, viewgroup, false);
        if (attachToParent) {
            viewgroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityConsultSearchBinding bind(@NonNull View view) {
        TextView textView;
        Group group;
        ImageView nullImageView;
        TextView nullTextView;
        RecyclerView recyclerView;
        RoundTextView roundTextView;
        EditText editText;
        ImageView searchImageView;
        RoundConstraintLayout roundConstraintLayout;
        TextView titleTextView;
        // id tracks the lookup in progress, so the exception names the first missing view; for
        // example, with back, back_tv and group present but null_iv absent, the chain stops with
        // id = R.id.null_iv.
        int id = R.id.back;
        ImageView imageView = (ImageView) view.findViewById(id);
        // Eleven lookups joined by &&: search_bt must be a RoundTextView, search_et an EditText
        // and search_layout a RoundConstraintLayout, or the cast throws ClassCastException instead
        // of returning null.
        if (imageView != null && (textView = (TextView) view.findViewById(id = R.id.back_tv)) != null && (group = (Group) view.findViewById(id = R.id.group)) != null && (nullImageView = (ImageView) view.findViewById(id = R.id.null_iv)) != null && (nullTextView = (TextView) view.findViewById(id = R.id.null_tv)) != null && (recyclerView = (RecyclerView) view.findViewById(id = R.id.recycler)) != null && (roundTextView = (RoundTextView) view.findViewById(id = R.id.search_bt)) != null && (editText = (EditText) view.findViewById(id = R.id.search_et)) != null && (searchImageView = (ImageView) view.findViewById(id = R.id.search_iv)) != null && (roundConstraintLayout = (RoundConstraintLayout) view.findViewById(id = R.id.search_layout)) != null && (titleTextView = (TextView) view.findViewById(id = R.id.title)) != null) {
            // The view passed in is cast to ConstraintLayout and becomes the root.
            return new EducationActivityConsultSearchBinding((ConstraintLayout) view, imageView, textView, group, nullImageView, nullTextView, recyclerView, roundTextView, editText, searchImageView, roundConstraintLayout, titleTextView);
        }
        // The message ends with the resource name of the first id that was not found.
        throw new NullPointerException(StringCrypto.decrypt("").concat(view.getResources().getResourceName(id)));
    }
}
