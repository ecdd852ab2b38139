/*
 * Turns the root of the education_activity_colum_idiom_list layout into an object holding its
 * three child views as typed fields. inflate passes a null parent to inflateAndAttach, which
 * inflates the layout and hands the root to bind. bind looks each child up by id and builds the
 * instance only when all three are found, so the fields are never null.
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

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityColumIdiomListBinding implements ViewBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView idiomList;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    private EducationActivityColumIdiomListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.idiomList = recyclerView;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EducationActivityColumIdiomListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static EducationActivityColumIdiomListBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so a non-null parent only supplies layout
        // params and the view is added by hand below; passing attachToParent true with a null
        // parent makes addView throw NullPointerException.
        View root = layoutInflater.inflate(R.layout.education_activity_colum_idiom_list, viewgroup, false);
        if (attachToParent) {
            viewgroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityColumIdiomListBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so the exception names the first view that was
        // missing; for example, if ivBack is found but rvIdioms is not, id stays at R.id.rvIdioms.
        int id = R.id.ivBack;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id = R.id.rvIdioms);
            TextView textView;
            if (recyclerView != null && (textView = (TextView) view.findViewById(id = R.id.tvTitle)) != null) {
                return new EducationActivityColumIdiomListBinding((ConstraintLayout) view, imageView, recyclerView, textView);
            }
        }
        // Reached on the first missing child; the message ends with the full resource name of that
        // id.
        throw new NullPointerException(StringCrypto.decrypt("").concat(view.getResources().getResourceName(id)));
    }
}
