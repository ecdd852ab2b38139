/*
 * Binds the two RoundImageView children of the education_view_search_questions layout. It uses the
 * same inflate-then-bind sequence as the other generated bindings. bind fails with a
 * NullPointerException carrying the resource name of whichever of the two views is missing first.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewSearchQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView captureSearch;

  @NonNull
  public final RoundImageView textSearch;

  /**
   * The fields captureSearch and textSearch are filled from the views whose ids are
   * captureSearchRoot and textSearchRoot.
   */
  private EducationViewSearchQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView captureSearchRoot, @NonNull RoundImageView textSearchRoot) {
    this.rootView = rootView;
    this.captureSearch = captureSearchRoot;
    this.textSearch = textSearchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params while
    // the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.education_view_search_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding bind(@NonNull View rootView) {
    // The ids are checked in a fixed order, captureSearchRoot first. If both views are missing,
    // only captureSearchRoot is reported.
    int id;
    missingId: {
      id = R.id.captureSearchRoot;
      RoundImageView captureSearch = rootView.findViewById(id);
      if (captureSearch == null) {
        break missingId;
      }

      id = R.id.textSearchRoot;
      RoundImageView textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      // This cast needs the root view itself to be a ConstraintLayout.
      return new EducationViewSearchQuestionsBinding((ConstraintLayout) rootView, captureSearch,
          textSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
