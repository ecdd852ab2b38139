/*
 * Binds the education_view_daily_new_idiom layout: a RoundTextView, an ImageView and the
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which looks up btn
 * and then img, and either constructs the binding or throws naming the missing id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewDailyNewIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView image;

  private EducationViewDailyNewIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView img) {
    this.rootView = rootView;
    this.button = btn;
    this.image = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDailyNewIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDailyNewIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root for bind; the parent only
    // contributes layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.education_view_daily_new_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDailyNewIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn;
      // The declared type casts the lookup result, so a view with id btn that is not a
      // RoundTextView fails with ClassCastException.
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EducationViewDailyNewIdiomBinding((ConstraintLayout) rootView, btn, img);
    }
    // id still holds the id that failed; if btn exists but img does not, the message ends with the
    // resource name of img.
    String missingId = StringCrypto.encrypt("")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
