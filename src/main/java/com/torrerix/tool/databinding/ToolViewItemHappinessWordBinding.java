/*
 * Gives callers typed references to four children of the tool_view_item_happiness_word layout: two
 * ImageViews, a LinearLayout and a TextView under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up down, icon, layout and title in that order and builds the binding
 * only when all are present.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewItemHappinessWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ToolViewItemHappinessWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView down, @NonNull ImageView icon, @NonNull LinearLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.down = down;
    this.icon = icon;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewItemHappinessWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewItemHappinessWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_item_happiness_word, parent, false);
    // addView is called directly on parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewItemHappinessWordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, with id set to that
    // view; if icon is absent, id is R.id.icon when the exception is thrown.
    missingId: {
      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolViewItemHappinessWordBinding((ConstraintLayout) rootView, down, icon, layout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
