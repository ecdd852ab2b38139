/*
 * Gives typed access to the two children of the tool_dialog_red_packet_remain layout: a
 * RoundConstraintLayout container and a RecyclerView. inflate builds the view tree from that
 * resource and passes its root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find. getRoot exposes the ConstraintLayout
 * root.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogRedPacketRemainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.layout. bind checks it before the RecyclerView, so if both are missing the
   * message names layout.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private ToolDialogRedPacketRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root and defers attaching to the explicit
    // addView.
    View root = inflater.inflate(R.layout.tool_dialog_red_packet_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new ToolDialogRedPacketRemainBinding((ConstraintLayout) rootView, container,
          recyclerView);
    }
    // Reached only through a break; id holds the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
