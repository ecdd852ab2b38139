/*
 * Binds the education_item_emotion_test_date layout: a ConstraintLayout root holding a
 * RoundTextView under R.id.container and an ImageView under R.id.img. inflate creates the views
 * and calls bind, which looks up container before img. bind returns the binding only when both are
 * found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class EducationItemEmotionTestDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView img;

  private EducationItemEmotionTestDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull ImageView img) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemEmotionTestDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemEmotionTestDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for its layout params but left detached, and addView attaches
    // it only on request. So parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.education_item_emotion_test_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemEmotionTestDateBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after both
      // lookups have passed.
      return new EducationItemEmotionTestDateBinding((ConstraintLayout) rootView, container, img);
    }
    // If both ids are absent, only container is named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
