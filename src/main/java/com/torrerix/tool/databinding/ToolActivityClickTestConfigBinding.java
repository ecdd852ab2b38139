/*
 * Binds the click test configuration screen layout to typed view fields. inflate builds the view
 * tree, optionally attaches it, and then delegates to bind. bind finds each required child by id
 * and builds the binding through the private constructor, and it may also be called directly on a
 * root inflated elsewhere.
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

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.ClickTestConfigItemView;

import unnamed.StringCrypto;

public final class ToolActivityClickTestConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clickButton;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClickTestConfigItemView clickItemView;

  @NonNull
  public final ClickTestConfigItemView moveItemView;

  @NonNull
  public final RoundLinearLayout selectView;

  private ToolActivityClickTestConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView clickButton, @NonNull TextView moveButton,
      @NonNull RoundTextView saveButton, @NonNull TextView titleText,
      @NonNull ClickTestConfigItemView clickItemView,
      @NonNull ClickTestConfigItemView moveItemView, @NonNull RoundLinearLayout selectView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clickButton = clickButton;
    this.moveButton = moveButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.clickItemView = clickItemView;
    this.moveItemView = moveItemView;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityClickTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityClickTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Had the inflater attached it, inflate
    // would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.tool_activity_click_test_config, parent, false);
    if (attachToParent) {
      // A null parent is not allowed when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityClickTestConfigBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_click;
      TextView clickButton = rootView.findViewById(id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.btn_move;
      TextView moveButton = rootView.findViewById(id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The view under view_click must be a ClickTestConfigItemView in this layout. If the layout
      // placed a different class under that id, the assignment would throw ClassCastException
      // rather than report a missing view.
      id = R.id.view_click;
      ClickTestConfigItemView clickItemView = rootView.findViewById(id);
      if (clickItemView == null) {
        break missingId;
      }

      id = R.id.view_move;
      ClickTestConfigItemView moveItemView = rootView.findViewById(id);
      if (moveItemView == null) {
        break missingId;
      }

      id = R.id.view_select;
      RoundLinearLayout selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      // Only reached after all eight views were found. The root is cast to ConstraintLayout, which
      // the layout's root element must be.
      return new ToolActivityClickTestConfigBinding((ConstraintLayout) rootView, backButton,
          clickButton, moveButton, saveButton, titleText, clickItemView, moveItemView, selectView);
    }
    // Resolves the last attempted id, the one that came back null, into its resource name so the
    // exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
