/*
 * Binds the component_walk_easily_drink_view layout to typed fields. inflate creates the view tree
 * and passes its root to bind, which resolves two RoundTextView views, two TextView views and a
 * RecyclerView by id. bind then wraps them, with the root, in one immutable instance. The first
 * view that cannot be found stops binding with a NullPointerException that names its resource, so
 * a layout missing any of these ids cannot produce a partly filled binding.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

public final class ComponentWalkEasilyDrinkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView drinkChangePlan;

  @NonNull
  public final RoundTextView drinkContainer;

  @NonNull
  public final TextView drinkHave;

  @NonNull
  public final TextView drinkHistory;

  @NonNull
  public final RecyclerView drinkRecycler;

  private ComponentWalkEasilyDrinkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView drinkChangePlan, @NonNull RoundTextView drinkContainer,
      @NonNull TextView drinkHave, @NonNull TextView drinkHistory,
      @NonNull RecyclerView drinkRecycler) {
    this.root = rootView;
    this.drinkChangePlan = drinkChangePlan;
    this.drinkContainer = drinkContainer;
    this.drinkHave = drinkHave;
    this.drinkHistory = drinkHistory;
    this.drinkRecycler = drinkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params, and the
    // caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done below so that bind receives the
    // inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.component_walk_easily_drink_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order: change-plan, container, have, history, recycler. Each sets id
    // first, so a break leaves id at the first view that is missing.
    missingId: {
      id = R.id.drink_changePlan;
      // findViewById searches rootView and its descendants. It infers its return type from this
      // variable, so a view with this id but of another class fails here with a
      // ClassCastException.
      RoundTextView drinkChangePlan = rootView.findViewById(id);
      if (drinkChangePlan == null) {
        break missingId;
      }

      id = R.id.drink_container;
      RoundTextView drinkContainer = rootView.findViewById(id);
      if (drinkContainer == null) {
        break missingId;
      }

      id = R.id.drink_have;
      TextView drinkHave = rootView.findViewById(id);
      if (drinkHave == null) {
        break missingId;
      }

      id = R.id.drink_history;
      TextView drinkHistory = rootView.findViewById(id);
      if (drinkHistory == null) {
        break missingId;
      }

      id = R.id.drink_recycler;
      RecyclerView drinkRecycler = rootView.findViewById(id);
      if (drinkRecycler == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ComponentWalkEasilyDrinkViewBinding((ConstraintLayout) rootView, drinkChangePlan,
          drinkContainer, drinkHave, drinkHistory, drinkRecycler);
    }
    // The exception message is the value from StringCrypto.encrypt followed by the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
