/*
 * Binds a small idiom line item made of two RoundTextViews under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind. bind finds the views with ids bg and tv and throws
 * NullPointerException naming whichever is missing first.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemIdiomLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the layout id bg; the field name differs from the id.
   */
  @NonNull
  public final RoundTextView bgView;

  /**
   * Filled from the layout id tv.
   */
  @NonNull
  public final RoundTextView tvText;

  private EducationItemIdiomLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bg, @NonNull RoundTextView tv) {
    this.rootView = rootView;
    this.bgView = bg;
    this.tvText = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemIdiomLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attaching is deferred to the explicit
    // addView.
    View root = inflater.inflate(R.layout.education_item_idiom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemIdiomLineBinding bind(@NonNull View rootView) {
    int id;
    // bg is checked before tv, so if both are absent only bg appears in the message.
    missingId: {
      id = R.id.bg;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv;
      RoundTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new EducationItemIdiomLineBinding((ConstraintLayout) rootView, bgView, tvText);
    }
    // Maps the failed id to its resource name, such as one ending in id/tv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
