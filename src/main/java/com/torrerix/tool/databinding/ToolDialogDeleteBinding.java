/*
 * Binds the tool_dialog_delete layout. Both inflate methods build the view tree and hand its root
 * to bind. bind finds five required children by id, in a fixed order, and stores them together
 * with the root in one object. If a child is missing, binding stops with a NullPointerException
 * whose message ends with that child's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * DialogDelete对应bind类
 */
public final class ToolDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView cancelCircle;

  @NonNull
  public final RoundTextView cancelText;

  @NonNull
  public final RoundTextView sureText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the layout ids, but the fields use other names: rcvCancel goes to
   * cancelCircle, tvCancel to cancelText, tvSure to sureText, tvTip to tipText and tvTitle to
   * titleText.
   */
  private ToolDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView rcvCancel, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelCircle = rcvCancel;
    this.cancelText = tvCancel;
    this.sureText = tvSure;
    this.tipText = tvTip;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params. The optional
    // attach happens in the next step.
    View root = inflater.inflate(R.layout.tool_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly that view.
    // Example: if only tvTip is absent, rcvCancel, tvCancel and tvSure are found, id is left as
    // R.id.tvTip, and tvTitle is never searched.
    missingId: {
      id = R.id.rcvCancel;
      RoundCircleView rcvCancel = rootView.findViewById(id);
      if (rcvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      RoundTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the NullPointerException below.
      return new ToolDialogDeleteBinding((ConstraintLayout) rootView, rcvCancel, tvCancel, tvSure,
          tvTip, tvTitle);
    }
    // Reached only by a break. The resource name of the failing id is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
