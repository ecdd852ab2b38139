/*
 * Wraps one inflated tool_item_screen_record layout and keeps direct references to its root and
 * named child views, so callers look each view up only once. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each child by id in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find. The root must itself be a
 * RoundLinearLayout, because bind casts it twice without a check.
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

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemScreenRecordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  /**
   * This is the same object as the root view; bind gets it by casting rootView, not by an id
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final RoundLinearLayout screenRoot;

  @NonNull
  public final TextView tvDelete;

  private ToolItemScreenRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivTag, @NonNull ImageView ivThumb,
      @NonNull RoundLinearLayout screenRoot, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.screenRoot = screenRoot;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent, while the add
    // happens only below and only once. A true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.tool_item_screen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemScreenRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out to the throw below, with id still holding the id that failed.
    // If ivPlayer and ivTag are both absent, only ivPlayer's id is reported.
    missingId: {
      id = R.id.ivPlayer;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      RoundLinearLayout screenRoot = (RoundLinearLayout) rootView;

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ToolItemScreenRecordBinding((RoundLinearLayout) rootView, ivPlayer, ivTag, ivThumb,
          screenRoot, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCrypto.encrypt on an empty input, followed by the full
    // resource name of the missing id.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
