/*
 * Binds the education_view_english layout to typed references: inflate builds the view tree and
 * hands its root to bind, which finds three RoundImageView children under a ConstraintLayout root
 * and passes them to the private constructor. Every public way of getting an instance goes through
 * bind, which either returns an instance with all fields set or throws, so no field is ever null.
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

public final class EducationViewEnglishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView fillBlankRoot;

  @NonNull
  public final RoundImageView footEnglishRoot;

  @NonNull
  public final RoundImageView translateRoot;

  private EducationViewEnglishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView fillBlankRoot, @NonNull RoundImageView footEnglishRoot,
      @NonNull RoundImageView translateRoot) {
    this.root = rootView;
    this.fillBlankRoot = fillBlankRoot;
    this.footEnglishRoot = footEnglishRoot;
    this.translateRoot = translateRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewEnglishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found; lookups run in a fixed order, so when several views are
    // missing the first one checked is the one reported.
    missingId: {
      id = R.id.fillBlankRoot;
      RoundImageView fillBlankRoot = rootView.findViewById(id);
      if (fillBlankRoot == null) {
        break missingId;
      }

      id = R.id.footEnglishRoot;
      RoundImageView footEnglishRoot = rootView.findViewById(id);
      if (footEnglishRoot == null) {
        break missingId;
      }

      id = R.id.translateRoot;
      RoundImageView translateRoot = rootView.findViewById(id);
      if (translateRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EducationViewEnglishBinding((ConstraintLayout) rootView, fillBlankRoot,
          footEnglishRoot, translateRoot);
    }
    String missingId = StringCrypto.encrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static EducationViewEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false gives the root layout params from that
    // parent, and makes inflate return the inflated view itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.education_view_english, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
