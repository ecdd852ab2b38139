/*
 * Gives callers typed references to the eight children of the tool_view_happy_photo layout, among
 * them two RecyclerViews and an AddButtonView, under a ConstraintLayout root. Either inflate
 * overload creates the tree and defers to bind, which checks each child in turn and builds the
 * binding only when all eight are present. Binding is a single pass with no shared state, and each
 * call yields a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * Instances hold only final view references; getRoot is their only instance method.
 */
public final class ToolViewHappyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBt;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTime;

  /**
   * Private, so the null checks in bind guard every instance.
   */
  private ToolViewHappyPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addBt, @NonNull TextView more, @NonNull ImageView nullIv,
      @NonNull TextView permissionTv, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerTime, @NonNull TextView title, @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.more = more;
    this.nullIv = nullIv;
    this.permissionTv = permissionTv;
    this.recycler = recycler;
    this.recyclerTime = recyclerTime;
    this.title = title;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so the tree is never added twice. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_happy_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappyPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The eight lookups run in field order, and the first null breaks out with id set to that
    // view. A tree missing both recycler and title_time therefore reports recycler.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addBt = rootView.findViewById(id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.permission_tv;
      TextView permissionTv = rootView.findViewById(id);
      if (permissionTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = rootView.findViewById(id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout, even when all
      // children were found.
      return new ToolViewHappyPhotoBinding((ConstraintLayout) rootView, addBt, more, nullIv,
          permissionTv, recycler, recyclerTime, title, titleTime);
    }
    // The resource name of the failed id follows the StringCrypto prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
