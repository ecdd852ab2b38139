/*
 * Ties the views of the education_activity_gold_top_timer layout to typed fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds eight children by id in a fixed order and passes them, with the root, to the
 * private constructor. An instance only holds these references, and getRoot returns the same view
 * that bind received; if any child is absent, no instance is made and bind throws instead.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityGoldTopTimerBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView backButton;

  /**
   * Holds the child whose id is beizhu.
   */
  @NonNull
  public final RoundEditText remarkEdit;

  @NonNull
  public final RoundTextView dateEdit;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RoundTextView point1;

  @NonNull
  public final RoundTextView point2;

  @NonNull
  public final RoundTextView point3;

  /**
   * Holds the child whose id is yes.
   */
  @NonNull
  public final RoundTextView yesButton;

  private EducationActivityGoldTopTimerBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RoundTextView back,
                                              @NonNull RoundEditText beizhu,
                                              @NonNull RoundTextView dateEdit,
                                              @NonNull RoundEditText nameEdit,
                                              @NonNull RoundTextView point1,
                                              @NonNull RoundTextView point2,
                                              @NonNull RoundTextView point3,
                                              @NonNull RoundTextView yes) {
    this.rootLayout = rootView;
    this.backButton = back;
    this.remarkEdit = beizhu;
    this.dateEdit = dateEdit;
    this.nameEdit = nameEdit;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true returns the parent instead
    // of the layout root, and bind needs the root itself; attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.education_activity_gold_top_timer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGoldTopTimerBinding bind(@NonNull View rootView) {
    // Looks up each child view; leaves the block with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.back;
      RoundTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beizhu;
      RoundEditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.date_edit;
      RoundTextView dateEdit = rootView.findViewById(id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.point1;
      RoundTextView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      RoundTextView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      RoundTextView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new EducationActivityGoldTopTimerBinding((ConstraintLayout) rootView, back, remarkEdit,
          dateEdit, nameEdit, point1, point2, point3, yes);
    }
    // id still holds the last id tried, so if date_edit is missing after back and beizhu were
    // found, the name resolved here is the one for date_edit, in the form package:id/date_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the failure points at the exact view the layout
    // lacks.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
