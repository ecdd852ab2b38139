/*
 * Wraps one inflated activity_walk_easily_drink layout and holds direct references to ten of its
 * child views plus the ConstraintLayout root. Both inflate overloads end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each child by id in a fixed order
 * and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All references are final, so they
 * stay fixed once the object exists.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

public final class ActivityWalkEasilyDrinkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final ImageView walkActBackButton;

  @NonNull
  public final RoundTextView walkActContainer;

  @NonNull
  public final RoundTextView walkActContainer2;

  @NonNull
  public final TextView walkActTitle;

  @NonNull
  public final TextView walkDrinkHaveText;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityWalkEasilyDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView dateText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView upButton, @NonNull ImageView walkActBackButton,
      @NonNull RoundTextView walkActContainer, @NonNull RoundTextView walkActContainer2,
      @NonNull TextView walkActTitle, @NonNull TextView walkDrinkHaveText,
      @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateText = dateText;
    this.recyclerView = recyclerView;
    this.upButton = upButton;
    this.walkActBackButton = walkActBackButton;
    this.walkActContainer = walkActContainer;
    this.walkActContainer2 = walkActContainer2;
    this.walkActTitle = walkActTitle;
    this.walkDrinkHaveText = walkDrinkHaveText;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's own root rather than
    // the parent, which is what bind needs; a given parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_walk_easily_drink, parent, false);
    // Passing true with a null parent makes the next call throw a NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before calling findViewById, so a break leaves id holding the first
    // id not found. For example, if back exists but date does not, the block exits at the second
    // step with id equal to R.id.date, and the later views are never searched.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.walk_act_back;
      ImageView walkActBackButton = rootView.findViewById(id);
      if (walkActBackButton == null) {
        break missingId;
      }

      id = R.id.walk_act_container;
      RoundTextView walkActContainer = rootView.findViewById(id);
      if (walkActContainer == null) {
        break missingId;
      }

      id = R.id.walk_act_container2;
      RoundTextView walkActContainer2 = rootView.findViewById(id);
      if (walkActContainer2 == null) {
        break missingId;
      }

      id = R.id.walk_act_title;
      TextView walkActTitle = rootView.findViewById(id);
      if (walkActTitle == null) {
        break missingId;
      }

      id = R.id.walk_drink_have;
      TextView walkDrinkHaveText = rootView.findViewById(id);
      if (walkDrinkHaveText == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityWalkEasilyDrinkBinding((ConstraintLayout) rootView, backButton, dateText,
          recyclerView, upButton, walkActBackButton, walkActContainer, walkActContainer2,
          walkActTitle, walkDrinkHaveText, weekLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
					.concat(missingId));
  }
}
