/*
 * Binds the tool_dialog_redpacket_remian layout to its two children, a delete ImageView and a
 * RedPacketEditView, under a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind. bind checks R.id.delete and then R.id.edit_view before calling the private constructor. A
 * missing child ends in a NullPointerException whose message carries that child's resource name.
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

import com.torrerix.tool.R;
import com.torrerix.tool.view.RedPacketEditView;

import unnamed.StringCrypto;

public final class ToolDialogRedpacketRemianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The view under R.id.edit_view must be a RedPacketEditView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RedPacketEditView editView;

  private ToolDialogRedpacketRemianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull RedPacketEditView editView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.editView = editView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRedpacketRemianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedpacketRemianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of the parent; attaching, if asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.tool_dialog_redpacket_remian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedpacketRemianBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // If delete is missing, edit_view is never looked up and the message names delete.
    missingId: {
      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.edit_view;
      RedPacketEditView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      return new ToolDialogRedpacketRemianBinding((ConstraintLayout) rootView, deleteIcon,
          editView);
    }
    // Reached only through a break; id is the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
