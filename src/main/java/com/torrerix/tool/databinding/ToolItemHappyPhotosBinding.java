/*
 * Wraps the tool_item_happy_photos layout, whose ConstraintLayout root has five children: a delete
 * icon, a constraint Group, a RoundImageView and two text views. inflate creates the view, adds it
 * to the parent only when asked, and hands it to bind. bind is the only caller of the private
 * constructor, so a binding exists only after all five lookups succeeded.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemHappyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final Group group;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  private ToolItemHappyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull Group group, @NonNull RoundImageView image,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.root = rootView;
    this.deleteIcon = deleteIcon;
    this.group = group;
    this.image = image;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so it gets layout params from parent.
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tool_item_happy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run delete, group, iv, name, number, and the first null breaks out with id left at
    // that lookup. So a layout lacking both name and number reports only name.
    missingId: {
      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ToolItemHappyPhotosBinding((ConstraintLayout) rootView, deleteIcon, group, image,
          nameText, numberText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
