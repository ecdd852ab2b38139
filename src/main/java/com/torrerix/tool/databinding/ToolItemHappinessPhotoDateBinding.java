/*
 * Binds the tool_item_happiness_photo_date layout, holding a FlexboxLayout container and a date
 * TextView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up container, then date, and throws with the resource name of the first one it cannot
 * find. The binding neither adds nor reads children of the container.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemHappinessPhotoDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound as found; any children placed in it are managed by callers, not by this binding.
   */
  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final TextView date;

  private ToolItemHappinessPhotoDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout container, @NonNull TextView date) {
    this.root = rootView;
    this.container = container;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappinessPhotoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappinessPhotoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item view itself. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.tool_item_happiness_photo_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappinessPhotoDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // container is looked up before date, so when both are absent the exception names container.
    missingId: {
      id = R.id.container;
      FlexboxLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolItemHappinessPhotoDateBinding((ConstraintLayout) rootView, container, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
