/*
 * Binds tool_item_travel_account_item: a ConstraintLayout root with an icon and two text views,
 * found once and kept as fields. inflate creates the tree and passes it to bind. bind looks up iv,
 * money and tv in that order, and throws naming the first absent id. The names map as icon from
 * R.id.iv, amount from R.id.money and label from R.id.tv.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView label;

  private ToolItemTravelAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView amount, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.amount = amount;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout params only; the add is done manually below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_travel_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelAccountItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run iv, money, then tv. If money and tv are both absent, the exception names money.
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, so another root type fails here with
      // ClassCastException.
      return new ToolItemTravelAccountItemBinding((ConstraintLayout) rootView, icon, amount, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
