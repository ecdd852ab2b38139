/*
 * Holds the root ConstraintLayout of tool_item_travel_account_add and its four child views, found
 * once so callers can use them as fields. The inflate overloads build the tree from the layout and
 * pass it to bind. bind looks up close, iv, select and tv in that order and throws on the first
 * one that is absent. Two fields are named differently from their ids: image comes from R.id.iv
 * and text from R.id.tv.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelAccountAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  /**
   * The result of findViewById is assigned to this custom type, so a view with id select of
   * another class makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundTextView select;

  @NonNull
  public final TextView text;

  private ToolItemTravelAccountAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView image, @NonNull RoundTextView select,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.select = select;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding to parent is done by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tool_item_travel_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelAccountAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select;
      RoundTextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even after all four children were found.
      return new ToolItemTravelAccountAddBinding((ConstraintLayout) rootView, close, image, select,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
