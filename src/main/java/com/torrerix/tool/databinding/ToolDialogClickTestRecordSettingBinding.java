/*
 * Binds the views of the tool_dialog_click_test_record_setting layout to typed, final fields. The
 * two inflate methods build the view tree from that layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and builds the binding. If any child is absent it
 * throws instead. Callers either inflate a new tree or bind one that is already inflated, then use
 * the public fields and getRoot.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * DialogClickTestRecordSetting对应bind类
 */
public final class ToolDialogClickTestRecordSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundTextView btnDelete;

  @NonNull
  public final RoundTextView btnRename;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final EditText edtTitle;

  /**
   * Private, so an instance only comes from bind, and only after all five children have been found
   * non-null.
   */
  private ToolDialogClickTestRecordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RoundTextView btnDelete,
      @NonNull RoundTextView btnRename, @NonNull RoundLinearLayout content,
      @NonNull EditText edtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.content = content;
    this.edtTitle = edtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogClickTestRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogClickTestRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.tool_dialog_click_test_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogClickTestRecordSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it holds the id that was not found. Example: if btn_close and
    // btn_delete exist but btn_rename does not, id ends as R.id.btn_rename and content and
    // edt_title are never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RoundTextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      RoundTextView btnRename = rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.content;
      RoundLinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ToolDialogClickTestRecordSettingBinding((ConstraintLayout) rootView, btnClose,
          btnDelete, btnRename, content, edtTitle);
    }
    // Converts the failing numeric id into its resource name, which is appended to form the
    // exception message, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
