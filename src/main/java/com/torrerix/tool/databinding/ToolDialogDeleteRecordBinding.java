/*
 * Binds the tool_dialog_delete_record layout. inflate creates the view tree from that layout, and
 * bind searches it for six required children by id. When all six are present, bind keeps them in
 * public final fields next to the ConstraintLayout root. When one is missing, bind throws a
 * NullPointerException naming it. Lookups run in constructor-argument order, so the first absent
 * view in that order is the one reported.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * DialogDeleteRecord对应bind类
 */
public final class ToolDialogDeleteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addBackText;

  @NonNull
  public final RoundTextView addSureText;

  @NonNull
  public final RoundCircleView backCircle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Maps layout ids to fields under new names: addBack to addBackText, addSure to addSureText,
   * backCir to backCircle, contentTv to contentText, ivClose to closeIcon and title to titleText.
   */
  private ToolDialogDeleteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addBack, @NonNull RoundTextView addSure,
      @NonNull RoundCircleView backCir, @NonNull TextView contentTv, @NonNull ImageView ivClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBackText = addBack;
    this.addSureText = addSure;
    this.backCircle = backCir;
    this.contentText = contentTv;
    this.closeIcon = ivClose;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root to it is done explicitly below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_delete_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogDeleteRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id, so a break leaves id naming the view that was not
    // found. Example: with addBack and addSure present but backCir absent, the break happens on
    // the third lookup, the exception names backCir, and contentTv, ivClose and title are skipped.
    missingId: {
      id = R.id.addBack;
      RoundTextView addBack = rootView.findViewById(id);
      if (addBack == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSure = rootView.findViewById(id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.backCir;
      RoundCircleView backCir = rootView.findViewById(id);
      if (backCir == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only if the root passed to bind is a ConstraintLayout; another type throws
      // ClassCastException.
      return new ToolDialogDeleteRecordBinding((ConstraintLayout) rootView, addBack, addSure,
          backCir, contentTv, ivClose, title);
    }
    // Turns the failing id into its resource name so the thrown message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
