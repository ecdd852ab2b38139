/*
 * Turns the root of the education_activity_consult_detail layout into an object holding six child
 * views as typed fields. inflate and inflateAndAttach both end in bind, which looks the children
 * up by id in a fixed order and builds the instance only when every lookup succeeds. The fields
 * are final and hold only these view references.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityConsultDetailBinding implements ViewBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backText;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RoundConstraintLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which checks each argument for null before
     * calling it.
     */
    private EducationActivityConsultDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView collectImageView, @NonNull TextView contentTextView, @NonNull RoundConstraintLayout roundConstraintLayout, @NonNull TextView titleTextView) {
        this.root = constraintLayout;
        this.back = imageView;
        this.backText = textView;
        this.collectIcon = collectImageView;
        this.contentText = contentTextView;
        this.layout = roundConstraintLayout;
        this.title = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EducationActivityConsultDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static EducationActivityConsultDetailBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, boolean attachToParent) {
        // The layout is inflated without attaching; a non-null parent only supplies layout params,
        // and attachToParent true with a null parent throws at addView.
        View root = layoutInflater.inflate(R.layout.education_activity_consult_detail, viewgroup, false);
        if (attachToParent) {
            viewgroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityConsultDetailBinding bind(@NonNull View view) {
        TextView textView;
        ImageView collectImageView;
        TextView contentTextView;
        RoundConstraintLayout roundConstraintLayout;
        TextView titleTextView;
        // id is reassigned inside each lookup, so when the chain stops it names the view that was
        // missing; for example, if back and back_tv are found but collect is not, the chain ends
        // with id = R.id.collect.
        int id = R.id.back;
        ImageView imageView = (ImageView) view.findViewById(id);
        // The lookups run back, back_tv, collect, content, layout, title, and && stops at the
        // first null; the view with id layout must be a RoundConstraintLayout or the cast throws
        // ClassCastException.
        if (imageView != null && (textView = (TextView) view.findViewById(id = R.id.back_tv)) != null && (collectImageView = (ImageView) view.findViewById(id = R.id.collect)) != null && (contentTextView = (TextView) view.findViewById(id = R.id.content)) != null && (roundConstraintLayout = (RoundConstraintLayout) view.findViewById(id = R.id.layout)) != null && (titleTextView = (TextView) view.findViewById(id = R.id.title)) != null) {
            // The view passed in becomes the root, so it must be a ConstraintLayout.
            return new EducationActivityConsultDetailBinding((ConstraintLayout) view, imageView, textView, collectImageView, contentTextView, roundConstraintLayout, titleTextView);
        }
        // The message ends with the resource name of the id that was not found.
        throw new NullPointerException(StringCrypto.decrypt("").concat(view.getResources().getResourceName(id)));
    }
}
