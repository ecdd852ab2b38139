/*
 * Wraps an inflated education_include_idiom layout: a ConstraintLayout root with two ImageViews
 * and one TextView, exposed as final fields. Both inflate overloads end in bind. bind is the only
 * path that builds an instance, so each instance has all three children found and non-null.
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

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationIncludeIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idiomBg;

  @NonNull
  public final ImageView idiomJudge;

  @NonNull
  public final TextView idiomTv;

  private EducationIncludeIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idiomBg, @NonNull ImageView idiomJudge, @NonNull TextView idiomTv) {
    this.rootView = rootView;
    this.idiomBg = idiomBg;
    this.idiomJudge = idiomJudge;
    this.idiomTv = idiomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.education_include_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIncludeIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.idiom_bg;
      ImageView idiomBg = rootView.findViewById(id);
      if (idiomBg == null) {
        break missingId;
      }

      id = R.id.idiom_judge;
      ImageView idiomJudge = rootView.findViewById(id);
      if (idiomJudge == null) {
        break missingId;
      }

      id = R.id.idiom_tv;
      TextView idiomTv = rootView.findViewById(id);
      if (idiomTv == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root. A root of any other type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new EducationIncludeIdiomBinding((ConstraintLayout) rootView, idiomBg, idiomJudge,
          idiomTv);
    }
    // This line is reached only by a break, so id still holds the lookup that failed. For example,
    // it is R.id.idiom_judge when idiom_bg was found but idiom_judge was not. The full resource
    // name becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
