/*
 * Binds the tool_item_happines_text item layout, exposing its bg, content and copy views with the
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind looks up bg,
 * content and copy in that order. It returns a binding only when all three exist, and otherwise
 * throws with the resource name of the first one not found.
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

public final class ToolItemHappinesTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final TextView copy;

  /**
   * Only bind calls this, after all three lookups succeeded, so each field is non-null as
   * annotated.
   */
  private ToolItemHappinesTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull RoundTextView content, @NonNull TextView copy) {
    this.root = rootView;
    this.bg = bg;
    this.content = content;
    this.copy = copy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappinesTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappinesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given. attachToParent then decides
    // whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_happines_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappinesTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      // findViewById's generic result is cast to RoundTextView at this assignment. A view with id
      // content of another class throws ClassCastException rather than yielding null and reaching
      // the break.
      RoundTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ToolItemHappinesTextBinding((ConstraintLayout) rootView, bg, content, copy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
