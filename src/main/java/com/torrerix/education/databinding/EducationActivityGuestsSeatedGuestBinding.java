/*
 * Binds the education_activity_guests_seated_guest layout's root and four children, found by the
 * ids add, back, empty and recycler, to typed fields. inflate creates the views and always defers
 * to bind, which checks each id in that order. bind builds the instance through the private
 * constructor only when none is missing, and otherwise throws with the missing id's name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityGuestsSeatedGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the ImageView with id empty; it is looked up like the others, so the layout must contain
   * it even when it is hidden.
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * Bound from id recycler; the binding only holds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private EducationActivityGuestsSeatedGuestBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull RoundTextView add,
                                                   @NonNull ImageView back,
                                                   @NonNull ImageView empty,
                                                   @NonNull RecyclerView recycler) {
    this.rootLayout = rootView;
    this.addButton = add;
    this.backButton = back;
    this.emptyImage = empty;
    this.recyclerView = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityGuestsSeatedGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGuestsSeatedGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; attaching is then done with addView so bind
    // still receives that root.
    View root = inflater.inflate(R.layout.education_activity_guests_seated_guest, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGuestsSeatedGuestBinding bind(@NonNull View rootView) {
    // Looks up each child view; leaves the block with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        // recycler is the last id checked, so it is reported only after add, back and empty were
        // all found.
        break missingId;
      }

      return new EducationActivityGuestsSeatedGuestBinding((ConstraintLayout) rootView, add, back,
          empty, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id in force at the break.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
