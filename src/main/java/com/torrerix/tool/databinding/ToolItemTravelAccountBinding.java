/*
 * Binds the tool_item_travel_account layout: it keeps the RoundConstraintLayout root and four
 * child views found by id. inflate creates the tree and delegates to bind. bind searches for
 * container, date, layout and money in that order, and throws with the resource name of the first
 * id that is absent. Field names differ from two ids: card is R.id.layout and amount is
 * R.id.money.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelAccountBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  /**
   * Found through R.id.layout in its own lookup, separately from the root, even though both have
   * the RoundConstraintLayout type.
   */
  @NonNull
  public final RoundConstraintLayout card;

  @NonNull
  public final TextView amount;

  private ToolItemTravelAccountBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView date, @NonNull RoundConstraintLayout card,
      @NonNull TextView amount) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.card = card;
    this.amount = amount;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The parent, if given, still supplies
    // layout params, and the manual addView below needs it non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tool_item_travel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The lookup order decides which id is reported. With both date and money absent, the
    // exception names date, because money is never reached.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.money;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a RoundConstraintLayout; any other
      // root throws ClassCastException here.
      return new ToolItemTravelAccountBinding((RoundConstraintLayout) rootView, container, date,
          card, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
