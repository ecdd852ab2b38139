/*
 * Wraps the inflated tool_activity_happy_photo_detail layout in an object that holds its
 * ConstraintLayout root and seven child views as final fields. Callers get an instance from
 * inflate, which inflates the layout and then passes the root to bind, or from bind directly on a
 * view that is already inflated. The private constructor is reached only from bind, and only after
 * every lookup has succeeded, so a binding never holds a partial set of views.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityHappyPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ToolActivityHappyPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addBt, @NonNull ImageView back, @NonNull RoundTextView edit,
      @NonNull ImageView nullIv, @NonNull TextView permissionTv, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.back = back;
    this.edit = edit;
    this.nullIv = nullIv;
    this.permissionTv = permissionTv;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityHappyPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHappyPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // while still using the parent to build layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.tool_activity_happy_photo_detail, parent, false);
    if (attachToParent) {
      // parent is declared nullable, but when attachToParent is true a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHappyPhotoDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_bt;
      AddButtonView addBt = rootView.findViewById(id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ToolActivityHappyPhotoDetailBinding((ConstraintLayout) rootView, addBt, back,
          edit, nullIv, permissionTv, recycler, title);
    }
    // Reached only through a break, so id is the first id whose lookup returned null, and later
    // ids are never checked; getResourceName yields a package:type/entry string, so a missing back
    // view gives a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringCrypto.encrypt("") returns, followed by that resource name.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
