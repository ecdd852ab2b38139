/*
 * Binds education_dialog_start_authentication: the root ConstraintLayout and five children (two
 * ImageViews, a TextView and two RoundTextViews) become final fields. inflate inflates the layout,
 * optionally attaches it to parent, then hands it to bind. bind resolves the children in a fixed
 * order and throws NullPointerException naming the first id it cannot find.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * education_dialog_start_authentication 布局的bind
 */
public final class EducationDialogStartAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundTextView contentTextSecondary;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final RoundTextView startAuthenButton;

  /**
   * Parameters arrive in bind's lookup order and are renamed on assignment: close becomes
   * closeButton, content and content2 become contentText and contentTextSecondary, ivTip becomes
   * tipIcon, and startAuthen becomes startAuthenButton.
   */
  private EducationDialogStartAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull RoundTextView content2,
      @NonNull ImageView ivTip, @NonNull RoundTextView startAuthen) {
    this.rootView = rootView;
    this.closeButton = close;
    this.contentText = content;
    this.contentTextSecondary = content2;
    this.tipIcon = ivTip;
    this.startAuthenButton = startAuthen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_start_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStartAuthenticationBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并报告缺失视图的 id
    int id;
    // findViewById searches the root and its descendants. Each result is cast to its local's type,
    // so a view of another type under an id such as content2 fails with ClassCastException instead
    // of breaking out.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RoundTextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.startAuthen;
      RoundTextView startAuthen = rootView.findViewById(id);
      if (startAuthen == null) {
        break missingId;
      }

      return new EducationDialogStartAuthenticationBinding((ConstraintLayout) rootView, close,
          content, content2, ivTip, startAuthen);
    }
    // Only a break reaches this point, so id is always a child that was not found. The exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
