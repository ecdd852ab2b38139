/*
 * Binds the education_activity_guests_seated layout's root and three children, ids back, guest and
 * seats, to typed fields. Both inflate overloads end in bind, which looks the children up in that
 * order and builds the instance only if all three exist.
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

public final class EducationActivityGuestsSeatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * An ImageView here, unlike the two RoundTextView fields below.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView guestButton;

  @NonNull
  public final RoundTextView seatsButton;

  private EducationActivityGuestsSeatedBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView back, @NonNull RoundTextView guest,
                                              @NonNull RoundTextView seats) {
    this.rootLayout = rootView;
    this.backButton = back;
    this.guestButton = guest;
    this.seatsButton = seats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityGuestsSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGuestsSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; true here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.education_activity_guests_seated, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGuestsSeatedBinding bind(@NonNull View rootView) {
    // Looks up each child view; leaves the block with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guest;
      RoundTextView guest = rootView.findViewById(id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.seats;
      RoundTextView seats = rootView.findViewById(id);
      if (seats == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new EducationActivityGuestsSeatedBinding((ConstraintLayout) rootView, back, guest,
          seats);
    }
    // If guest is missing, id still equals R.id.guest here, and its full resource name is what the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
