/*
 * Exposes the root ConstraintLayout and three child views of education_dialog_searching as final
 * fields. Both inflate overloads end in bind, which looks up each child by id once and throws
 * rather than return a binding with a null field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import unnamed.StringCrypto;

/**
 * education_dialog_searching 布局的bind
 */
public final class EducationDialogSearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final TextView loadingText;

  private EducationDialogSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull QMUIRoundButton loadingCancel,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingImage = ivLoading;
    this.cancelButton = loadingCancel;
    this.loadingText = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than parent, while
    // parent still supplies layout params. Attaching by hand afterwards means bind always receives
    // that root.
    View root = inflater.inflate(R.layout.education_dialog_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogSearchingBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并报告缺失视图的 id
    int id;
    // id always holds the id being looked up, so a break leaves it on the first missing child. For
    // example, if ivLoading is found and loadingCancel is absent, the message ends with
    // loadingCancel's resource name.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loadingCancel;
      QMUIRoundButton loadingCancel = rootView.findViewById(id);
      if (loadingCancel == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new EducationDialogSearchingBinding((ConstraintLayout) rootView, ivLoading,
          loadingCancel, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
