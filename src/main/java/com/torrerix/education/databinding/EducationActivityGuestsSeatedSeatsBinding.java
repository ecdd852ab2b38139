/*
 * Binds the education_activity_guests_seated_seats layout's root and its two children, ids back
 * and edit, to typed fields. bind checks back first, then edit, and builds the instance only when
 * both exist.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityGuestsSeatedSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the RoundEditText with id edit.
   */
  @NonNull
  public final RoundEditText editText;

  private EducationActivityGuestsSeatedSeatsBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ImageView back,
                                                   @NonNull RoundEditText edit) {
    this.rootLayout = rootView;
    this.backButton = back;
    this.editText = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityGuestsSeatedSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGuestsSeatedSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the result the layout root, which bind casts; attaching follows
    // by hand.
    View root = inflater.inflate(R.layout.education_activity_guests_seated_seats, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGuestsSeatedSeatsBinding bind(@NonNull View rootView) {
    // Looks up each child view; leaves the block with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new EducationActivityGuestsSeatedSeatsBinding((ConstraintLayout) rootView, back, edit);
    }
    // If back is absent, edit is never looked up and the name reported is the one for back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
