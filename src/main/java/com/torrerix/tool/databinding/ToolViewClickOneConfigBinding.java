/*
 * Wraps the view tree of the tool_view_click_one_config layout in an object with one final field
 * per required child. Both inflate overloads build the tree and pass its root to bind. Bind finds
 * the four children by id and hands them, with the root, to the private constructor, so bind is
 * the only way an instance is made. A layout missing any of those children makes bind throw
 * instead of returning a partly filled binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;
import com.torrerix.tool.view.ClickTestPointView;

import unnamed.StringCrypto;

public final class ToolViewClickOneConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final RoundLinearLayout configView;

  @NonNull
  public final ClickTestPointView pointView;

  private ToolViewClickOneConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExit, @NonNull ImageView btnStart,
      @NonNull RoundLinearLayout configView, @NonNull ClickTestPointView pointView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnStart = btnStart;
    this.configView = configView;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewClickOneConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewClickOneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, while a non-null parent still
    // supplies its layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.tool_view_click_one_config, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewClickOneConfigBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block past the return, leaving id set to the absent
    // view; for example, if btn_start is missing, id is R.id.btn_start when the name lookup below
    // runs.
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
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

      return new ToolViewClickOneConfigBinding((ConstraintLayout) rootView, btnExit, btnStart,
          configView, pointView);
    }
    // Reached only through a break; the thrown message ends with the full resource name of the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
