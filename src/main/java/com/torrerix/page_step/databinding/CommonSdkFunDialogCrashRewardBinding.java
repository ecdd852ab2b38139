/*
 * Binds the crash-reward dialog layout. `inflate` builds
 * R.layout.common_sdk_fun_dialog_crash_reward, and `bind` collects six child views by id into
 * final fields next to the root ConstraintLayout. The lookups run in a fixed order and stop at the
 * first absent id. That id's resource name ends the message of the thrown NullPointerException.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunDialogCrashRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topIv;

  private CommonSdkFunDialogCrashRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView certain, @NonNull ImageView close, @NonNull ConstraintLayout layout,
      @NonNull TextView money, @NonNull TextView title, @NonNull ImageView topIv) {
    this.root = rootView;
    this.certain = certain;
    this.close = close;
    this.layout = layout;
    this.money = money;
    this.title = title;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is added by hand
   * afterwards, which requires a non-null `parent` whenever `attachToParent` is true.
   */
  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_dialog_crash_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, because of the cast at the end. Any of the six views may sit
   * at any depth below it.
   */
  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Worked case: if `close` is absent, `certain` is found first, `id` equals R.id.close at the
    // break, and the message ends with that view's name.
    missingId: {
      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new CommonSdkFunDialogCrashRewardBinding((ConstraintLayout) rootView, certain, close,
          layout, money, title, topIv);
    }
    // Converts the failing numeric id to its package:type/entry name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
