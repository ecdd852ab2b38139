/*
 * Turns the root of the education_activity_controll_idiom layout into an object holding four child
 * views as typed fields. inflate and inflateAndAttach inflate the layout and pass the root to
 * bind, which looks the children up by id and builds the instance only when all of them exist.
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

public final class EducationActivityControllIdiomBinding implements ViewBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    private EducationActivityControllIdiomBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView titleTextView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.recycler = recyclerView;
        this.tip = textView;
        this.title = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EducationActivityControllIdiomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static EducationActivityControllIdiomBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, boolean attachToParent) {
        // attachToRoot is false here; the parent, if given, only supplies layout params, and
        // attachToParent true requires a non-null parent for addView.
        View root = layoutInflater.inflate(R.layout.education_activity_controll_idiom, viewgroup, false);
        if (attachToParent) {
            viewgroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityControllIdiomBinding bind(@NonNull View view) {
        RecyclerView recyclerView;
        TextView textView;
        TextView titleTextView;
        // id is updated at each lookup so the exception names the first missing view; for example,
        // if back is found but recycler is not, id is left at R.id.recycler.
        int id = R.id.back;
        ImageView imageView = (ImageView) view.findViewById(id);
        // Lookups run back, recycler, tip, title, and && skips the rest after the first null.
        if (imageView != null && (recyclerView = (RecyclerView) view.findViewById(id = R.id.recycler)) != null && (textView = (TextView) view.findViewById(id = R.id.tip)) != null && (titleTextView = (TextView) view.findViewById(id = R.id.title)) != null) {
            return new EducationActivityControllIdiomBinding((ConstraintLayout) view, imageView, recyclerView, textView, titleTextView);
        }
        // The message ends with the resource name of that missing id.
        throw new NullPointerException(StringCrypto.decrypt("").concat(view.getResources().getResourceName(id)));
    }
}
