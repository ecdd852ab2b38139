/*
 * Gives callers typed references to four children of the tool_view_item_happiness_view layout; the
 * root and its layout child are both RoundConstraintLayouts. inflate builds the tree and hands the
 * root to bind. bind finds close, layout, plan and title in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewItemHappinessViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView plan;

  @NonNull
  public final TextView title;

  /**
   * Stores the views bind found; the fields are final, so a binding always refers to the same
   * views.
   */
  private ToolViewItemHappinessViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView plan, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.layout = layout;
    this.plan = plan;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_item_happiness_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the lookup that returned null; for a tree lacking plan, id
    // equals R.id.plan.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.plan;
      RoundTextView plan = rootView.findViewById(id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a RoundConstraintLayout; having a layout child of
      // that type is not enough.
      return new ToolViewItemHappinessViewBinding((RoundConstraintLayout) rootView, close, layout,
          plan, title);
    }
    // That id's full resource name is appended to the StringCrypto prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
