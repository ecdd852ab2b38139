/*
 * Binds the ad-loading dialog layout: a ConstraintLayout root with a progress bar and a loading
 * text. inflate creates the tree and bind resolves both children by id. An instance is built only
 * when both children exist.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkStepDialogAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under R.id.progress_bar; set once by bind and never null.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.tv_loading.
   */
  @NonNull
  public final TextView loadingText;

  private CommonSdkStepDialogAdLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView loadingText) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so the caller decides where it goes. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogAdLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its resource name.
    int id;
    // Looks up progress_bar first, then tv_loading; if both are missing, only progress_bar is
    // named.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CommonSdkStepDialogAdLoadingBinding((ConstraintLayout) rootView, progressBar,
          loadingText);
    }
    // An unknown id makes getResourceName throw Resources.NotFoundException before the
    // NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
