/*
 * Binds the small tool_item_travel_account_computer layout, keeping its ConstraintLayout root plus
 * an icon and a number view. inflate builds the tree and calls bind. bind finds R.id.iv as icon,
 * then R.id.number, and throws naming the first one absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelAccountComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Assigned from findViewById without an explicit check of its class, so a number view that is
   * not a RoundTextView throws ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView number;

  private ToolItemTravelAccountComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundTextView number) {
    this.rootView = rootView;
    this.icon = icon;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelAccountComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelAccountComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_travel_account_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelAccountComputerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break skips the return and leaves id on the view that was not found; iv is checked before
    // number.
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number;
      RoundTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root class throws
      // ClassCastException.
      return new ToolItemTravelAccountComputerBinding((ConstraintLayout) rootView, icon, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
