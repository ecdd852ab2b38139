/*
 * Exposes the fourteen required children of the tool_view_click_test_config layout, rooted in a
 * ConstraintLayout, as final public fields. The two inflate methods create the view tree and route
 * it through bind. Bind resolves each child by id, stops at the first one absent, and otherwise
 * builds the binding through the private constructor. Because the fields are assigned once and the
 * constructor is private, every instance reflects exactly the views bind found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;
import com.torrerix.tool.view.ClickTestPointView;

import unnamed.StringCrypto;

public final class ToolViewClickTestConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout actionView;

  @NonNull
  public final ImageView btnAddClick;

  @NonNull
  public final ImageView btnAddMove;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnFolder;

  @NonNull
  public final ImageView btnGroup;

  @NonNull
  public final ImageView btnHide;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ScrollView configSc;

  @NonNull
  public final RoundLinearLayout configView;

  @NonNull
  public final ClickTestPointView pointView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances only come from bind, after every child has been found non-null.
   */
  private ToolViewClickTestConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout actionView, @NonNull ImageView btnAddClick,
      @NonNull ImageView btnAddMove, @NonNull ImageView btnExit, @NonNull ImageView btnFolder,
      @NonNull ImageView btnGroup, @NonNull ImageView btnHide, @NonNull ImageView btnSave,
      @NonNull ImageView btnStart, @NonNull ScrollView configSc,
      @NonNull RoundLinearLayout configView, @NonNull ClickTestPointView pointView,
      @NonNull RecyclerView rcyView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.btnAddClick = btnAddClick;
    this.btnAddMove = btnAddMove;
    this.btnExit = btnExit;
    this.btnFolder = btnFolder;
    this.btnGroup = btnGroup;
    this.btnHide = btnHide;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.configSc = configSc;
    this.configView = configView;
    this.pointView = pointView;
    this.rcyView = rcyView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewClickTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root that carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewClickTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here keeps root as the inflated view; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.tool_view_click_test_config, parent, false);
    // This branch dereferences parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewClickTestConfigBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups go in a fixed order and each null breaks straight out of the block, so id names only
    // the first absent child. For example, with config_sc and rcy_view both missing, the search
    // stops at config_sc and rcy_view is never queried.
    missingId: {
      id = R.id.action_view;
      RoundLinearLayout actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btn_add_click;
      ImageView btnAddClick = rootView.findViewById(id);
      if (btnAddClick == null) {
        break missingId;
      }

      id = R.id.btn_add_move;
      ImageView btnAddMove = rootView.findViewById(id);
      if (btnAddMove == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_folder;
      ImageView btnFolder = rootView.findViewById(id);
      if (btnFolder == null) {
        break missingId;
      }

      id = R.id.btn_group;
      ImageView btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      ImageView btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // If config_sc exists but is not a ScrollView, this assignment throws ClassCastException
      // instead of taking the null branch.
      id = R.id.config_sc;
      ScrollView configSc = rootView.findViewById(id);
      if (configSc == null) {
        break missingId;
      }

      id = R.id.config_view;
      RoundLinearLayout configView = rootView.findViewById(id);
      if (configView == null) {
        break missingId;
      }

      id = R.id.point_view;
      ClickTestPointView pointView = rootView.findViewById(id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = rootView.findViewById(id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; the root must be a ConstraintLayout for
      // this cast to pass.
      return new ToolViewClickTestConfigBinding((ConstraintLayout) rootView, actionView, btnAddClick,
          btnAddMove, btnExit, btnFolder, btnGroup, btnHide, btnSave, btnStart, configSc,
          configView, pointView, rcyView, tvName);
    }
    // After a break, id still holds the missing child's id, and its full resource name is appended
    // to the StringCrypto.encrypt result for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
