/*
 * Binds the countdown edit layout, tool_activity_countdown_edit, to typed fields: a root
 * ConstraintLayout and fourteen children, including the two RoundEditTextOld input fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves each child by id
 * in a fixed order and only then calls the private constructor, so every public field is set. The
 * first id that cannot be found ends the lookup with a NullPointerException naming that resource.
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
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityCountdownEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child fields are public instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDate;

  @NonNull
  public final RoundTextView addDelete;

  @NonNull
  public final RoundTextView addSure;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView dateDot;

  @NonNull
  public final RoundCircleView deleteCir;

  @NonNull
  public final RoundTextView edDate;

  @NonNull
  public final RoundEditTextOld edRemark;

  @NonNull
  public final RoundEditTextOld edTitle;

  @NonNull
  public final ImageView remarkDot;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ImageView titleDot;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Called only from bind once all fourteen lookups are non-null; it just assigns the references.
   */
  private ToolActivityCountdownEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDate, @NonNull RoundTextView addDelete, @NonNull RoundTextView addSure,
      @NonNull TextView addTitle, @NonNull ImageView back, @NonNull ImageView dateDot,
      @NonNull RoundCircleView deleteCir, @NonNull RoundTextView edDate,
      @NonNull RoundEditTextOld edRemark, @NonNull RoundEditTextOld edTitle,
      @NonNull ImageView remarkDot, @NonNull TextView remarkTv, @NonNull ImageView titleDot,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.addDate = addDate;
    this.addDelete = addDelete;
    this.addSure = addSure;
    this.addTitle = addTitle;
    this.back = back;
    this.dateDot = dateDot;
    this.deleteCir = deleteCir;
    this.edDate = edDate;
    this.edRemark = edRemark;
    this.edTitle = edTitle;
    this.remarkDot = remarkDot;
    this.remarkTv = remarkTv;
    this.titleDot = titleDot;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root exactly as passed to bind, typed as ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ToolActivityCountdownEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ToolActivityCountdownEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can derive the root's layout params, while
    // attachToRoot stays false and attachment is left to the check below.
    View root = inflater.inflate(R.layout.tool_activity_countdown_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityCountdownEditBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can still read the id of the lookup that broke
    // out.
    int id;
    // Lookups go addDate through toolbar in field order. A null result breaks out at once, so only
    // the first missing view is reported and later ids are never checked.
    missingId: {
      id = R.id.addDate;
      TextView addDate = rootView.findViewById(id);
      if (addDate == null) {
        break missingId;
      }

      id = R.id.addDelete;
      RoundTextView addDelete = rootView.findViewById(id);
      if (addDelete == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSure = rootView.findViewById(id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitle = rootView.findViewById(id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dateDot;
      ImageView dateDot = rootView.findViewById(id);
      if (dateDot == null) {
        break missingId;
      }

      id = R.id.deleteCir;
      RoundCircleView deleteCir = rootView.findViewById(id);
      if (deleteCir == null) {
        break missingId;
      }

      id = R.id.edDate;
      RoundTextView edDate = rootView.findViewById(id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.edRemark;
      // Found views are cast to the declared type; a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      RoundEditTextOld edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.edTitle;
      RoundEditTextOld edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.remarkDot;
      ImageView remarkDot = rootView.findViewById(id);
      if (remarkDot == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.titleDot;
      ImageView titleDot = rootView.findViewById(id);
      if (titleDot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; casting rootView throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ToolActivityCountdownEditBinding((ConstraintLayout) rootView, addDate, addDelete,
          addSure, addTitle, back, dateDot, deleteCir, edDate, edRemark, edTitle, remarkDot,
          remarkTv, titleDot, toolbar);
    }
    // Converts the failed numeric id into its package:type/entry resource name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
