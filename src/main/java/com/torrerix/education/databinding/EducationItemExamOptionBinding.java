/*
 * Holds the views of the education_item_exam_option layout: a ConstraintLayout root with a
 * RoundConstraintLayout container, a RoundTextView option and an ImageView pic. The inflate
 * overloads end in bind. bind looks up the three children in that order and fails on the first one
 * that is absent. Callers read the public final fields afterward instead of searching the tree
 * again.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemExamOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView option;

  @NonNull
  public final ImageView pic;

  private EducationItemExamOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RoundTextView option,
      @NonNull ImageView pic) {
    this.rootView = rootView;
    this.container = container;
    this.option = option;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemExamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemExamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root while still using parent for
    // layout params. Attaching is done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.education_item_exam_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemExamOptionBinding bind(@NonNull View rootView) {
    int id;
    // The order here sets the error message: if both option and pic are missing, id is still
    // R.id.option at the break, so option is the view reported.
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.option;
      RoundTextView option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise the cast throws before any holder is
      // built.
      return new EducationItemExamOptionBinding((ConstraintLayout) rootView, container, option,
          pic);
    }
    // Only reached through a break, so id is the resource that findViewById returned null for,
    // resolved here to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
