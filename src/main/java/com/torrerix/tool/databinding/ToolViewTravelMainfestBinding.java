/*
 * Binds the ConstraintLayout root of the tool_view_travel_mainfest layout and four of its children
 * to final fields. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on an existing root. An instance exists only if all four lookups succeed, so
 * its fields are never null afterwards.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewTravelMainfestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBt;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RecyclerView recycler;

  private ToolViewTravelMainfestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addBt, @NonNull ImageView delete, @NonNull ImageView nullIv,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.delete = delete;
    this.nullIv = nullIv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewTravelMainfestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewTravelMainfestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root rather than the parent, so attachment is done with addView
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.tool_view_travel_mainfest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewTravelMainfestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_bt, delete, null_iv, recycler, and id is set just before each
    // one. The first view not found in rootView's subtree is the one the exception below names,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addBt = rootView.findViewById(id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ToolViewTravelMainfestBinding((ConstraintLayout) rootView, addBt, delete, nullIv,
          recycler);
    }
    // The message ends with the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
