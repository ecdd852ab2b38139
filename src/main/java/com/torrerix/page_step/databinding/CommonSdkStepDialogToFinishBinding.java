/*
 * Binds the finish-progress dialog layout to typed fields: inflate expands
 * common_sdk_step_dialog_to_finish and passes its root to bind. bind finds ten required children
 * by id, in a fixed order, and builds the binding through the private constructor. An absent child
 * makes bind throw a NullPointerException naming its resource, so a returned binding never holds a
 * null field.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkStepDialogToFinishBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView progressNow;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView toFinish;

  @NonNull
  public final TextView totalProgress;

  /**
   * Only bind calls this, after all lookups succeed; it just stores the references.
   */
  private CommonSdkStepDialogToFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView iv,
      @NonNull RoundConstraintLayout layout, @NonNull HorizontalProgressView progress,
      @NonNull TextView progressNow, @NonNull TextView progressTv, @NonNull TextView statement,
      @NonNull TextView title, @NonNull RoundTextView toFinish, @NonNull TextView totalProgress) {
    this.root = rootView;
    this.close = close;
    this.iv = iv;
    this.layout = layout;
    this.progress = progress;
    this.progressNow = progressNow;
    this.progressTv = progressTv;
    this.statement = statement;
    this.title = title;
    this.toFinish = toFinish;
    this.totalProgress = totalProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogToFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogToFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false, and the parent only
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_to_finish, parent, false);
    // Attaching happens here instead, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is close, iv, layout, progress, progress_now, progress_tv, statement, title,
   * to_finish, total_progress; the first absent id ends the search and later ids are never
   * checked.
   */
  @NonNull
  public static CommonSdkStepDialogToFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_now;
      TextView progressNow = rootView.findViewById(id);
      if (progressNow == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_finish;
      RoundTextView toFinish = rootView.findViewById(id);
      if (toFinish == null) {
        break missingId;
      }

      id = R.id.total_progress;
      TextView totalProgress = rootView.findViewById(id);
      if (totalProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root of another type throws
      // ClassCastException here.
      return new CommonSdkStepDialogToFinishBinding((LinearLayout) rootView, close, iv, layout,
          progress, progressNow, progressTv, statement, title, toFinish, totalProgress);
    }
    // id still holds the failed lookup's id, e.g. R.id.statement if only that view is absent, and
    // its resource name is appended to the StringCrypto.encrypt result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
