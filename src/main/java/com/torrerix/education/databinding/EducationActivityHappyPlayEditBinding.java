/*
 * Binds the education_activity_happy_play_edit layout's root and four children, ids add, back,
 * recycler and title, to typed fields. inflate creates the tree and passes its root to bind, which
 * checks the ids in that order. The first absent one ends the lookup and is named in the thrown
 * exception; otherwise the private constructor stores the four views with the root.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityHappyPlayEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the TextView with id title; the binding sets no text on it.
   */
  @NonNull
  public final TextView titleText;

  private EducationActivityHappyPlayEditBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RoundTextView add, @NonNull ImageView back,
                                               @NonNull RecyclerView recycler,
                                               @NonNull TextView title) {
    this.rootLayout = rootView;
    this.addButton = add;
    this.backButton = back;
    this.recyclerView = recycler;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityHappyPlayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityHappyPlayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent, as bind needs.
    View root = inflater.inflate(R.layout.education_activity_happy_play_edit, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityHappyPlayEditBinding bind(@NonNull View rootView) {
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The four views go to the constructor in the same order they were checked.
      return new EducationActivityHappyPlayEditBinding((ConstraintLayout) rootView, add, back,
          recycler, title);
    }
    // For a missing title, id equals R.id.title here and resolves to its package:id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
