/*
 * Holds typed references to the views of the record dialog layout. Both inflate methods expand
 * R.layout.common_sdk_step_dialog_record and pass its root to bind. bind checks close, null_iv,
 * null_tv and title in that order and returns an instance only if all four are present; otherwise
 * it throws, naming the first one missing.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkStepDialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final TextView title;

  private CommonSdkStepDialogRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView nullIv, @NonNull TextView nullTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.nullIv = nullIv;
    this.nullTv = nullTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepDialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent but
    // still returns the root itself; parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the first view not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = rootView.findViewById(id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new CommonSdkStepDialogRecordBinding((ConstraintLayout) rootView, close, nullIv,
          nullTv, title);
    }
    // If null_tv were missing, close and null_iv are found, id holds R.id.null_tv, and its full
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
