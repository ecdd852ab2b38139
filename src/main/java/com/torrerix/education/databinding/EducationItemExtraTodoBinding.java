/*
 * Holds the views of the education_item_extra_todo layout: a ConstraintLayout root with a
 * RoundConstraintLayout container, four TextViews and a RoundCircleView remove. Both inflate
 * overloads end in bind. bind checks six ids in a fixed order and builds the holder only when all
 * are found. Otherwise it throws an exception naming the first missing id, so later children are
 * never looked up.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemExtraTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final RoundCircleView remove;

  @NonNull
  public final TextView titleText;

  private EducationItemExtraTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull TextView placeText,
      @NonNull RoundCircleView remove, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.placeText = placeText;
    this.remove = remove;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemExtraTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemExtraTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself rather than parent, which bind needs. Passing parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.education_item_extra_todo, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemExtraTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // These ids use camelCase names such as dateText, so the field and id names match exactly.
      // Renaming the id in the layout breaks this lookup.
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.placeText;
      TextView placeText = rootView.findViewById(id);
      if (placeText == null) {
        break missingId;
      }

      // remove is found and kept like the other children, with no listener set here.
      id = R.id.remove;
      RoundCircleView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The root must be a ConstraintLayout or the
      // cast throws.
      return new EducationItemExtraTodoBinding((ConstraintLayout) rootView, container, dateText,
          descriptionText, placeText, remove, titleText);
    }
    // id is the id whose lookup returned null. For example, a missing placeText means id was set
    // to R.id.placeText just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
