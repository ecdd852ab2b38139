/*
 * Binds the two children of the tool_view_red_packet_remiain layout: a RedPacketEditView and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up editView before recycler and throws on the first one that is missing, so a
 * returned instance always has both.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;
import com.torrerix.tool.view.RedPacketEditView;

import unnamed.StringCrypto;

public final class ToolViewRedPacketRemiainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedPacketEditView editView;

  @NonNull
  public final RecyclerView recycler;

  private ToolViewRedPacketRemiainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPacketEditView editView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.editView = editView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPacketRemiainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPacketRemiainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.tool_view_red_packet_remiain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPacketRemiainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.edit_view;
      // A view with this id whose class is not RedPacketEditView throws ClassCastException at this
      // assignment.
      RedPacketEditView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ToolViewRedPacketRemiainBinding((ConstraintLayout) rootView, editView, recycler);
    }
    // id is R.id.edit_view if the first lookup failed and R.id.recycler if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
