/*
 * Binds the tool_dialog_click_speed_test_result layout: a ConstraintLayout root containing a
 * RoundConstraintLayout content area, a close image, a logo image and a result text. inflate
 * creates the layout and passes its root to bind. bind finds btn_close, content, iv_logo and
 * tv_result in that order and returns a binding only when all four exist. Otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogClickSpeedTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  /**
   * content is a nested container separate from root; getRoot returns the outer ConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout content;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvResult;

  private ToolDialogClickSpeedTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RoundConstraintLayout content,
      @NonNull ImageView ivLogo, @NonNull TextView tvResult) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.ivLogo = ivLogo;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogClickSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding unattached, so the caller must place its
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogClickSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root; attaching happens
    // below only if asked, and a null parent is then an error.
    View root = inflater.inflate(R.layout.tool_dialog_click_speed_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogClickSpeedTestResultBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so after a break id holds the id of the
    // failed lookup and not of the last successful one.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      RoundConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type raises
      // ClassCastException here.
      return new ToolDialogClickSpeedTestResultBinding((ConstraintLayout) rootView, btnClose,
          content, ivLogo, tvResult);
    }
    // getResourceName gives the package-qualified name of the missing id, which forms the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
