/*
 * Collects typed references to fourteen views of the countdown add layout. inflate creates the
 * view tree and forwards its root to bind. bind locates each child view by id in a fixed order and
 * passes them all to the private constructor. Callers then read the views through the public final
 * fields and the root through getRoot.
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

public final class ToolActivityCountdownAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addBackButton;

  @NonNull
  public final TextView addDateText;

  @NonNull
  public final RoundTextView addSureButton;

  @NonNull
  public final TextView addTitleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundCircleView backCircle;

  @NonNull
  public final ImageView dateDotImage;

  /**
   * dateButton is a RoundTextView under the edDate id, not an edit field like remarkEdit and
   * titleEdit.
   */
  @NonNull
  public final RoundTextView dateButton;

  @NonNull
  public final RoundEditTextOld remarkEdit;

  @NonNull
  public final RoundEditTextOld titleEdit;

  @NonNull
  public final ImageView remarkDotImage;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView titleDotImage;

  /**
   * A ConstraintLayout found under R.id.toolbar, exposed separately from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private ToolActivityCountdownAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addBackButton, @NonNull TextView addDateText,
      @NonNull RoundTextView addSureButton, @NonNull TextView addTitleText,
      @NonNull ImageView backImage, @NonNull RoundCircleView backCircle,
      @NonNull ImageView dateDotImage, @NonNull RoundTextView dateButton,
      @NonNull RoundEditTextOld remarkEdit, @NonNull RoundEditTextOld titleEdit,
      @NonNull ImageView remarkDotImage, @NonNull TextView remarkText,
      @NonNull ImageView titleDotImage, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.addBackButton = addBackButton;
    this.addDateText = addDateText;
    this.addSureButton = addSureButton;
    this.addTitleText = addTitleText;
    this.backImage = backImage;
    this.backCircle = backCircle;
    this.dateDotImage = dateDotImage;
    this.dateButton = dateButton;
    this.remarkEdit = remarkEdit;
    this.titleEdit = titleEdit;
    this.remarkDotImage = remarkDotImage;
    this.remarkText = remarkText;
    this.titleDotImage = titleDotImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes have no container to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.tool_activity_countdown_add, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityCountdownAddBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the missing
      // view. For example, if addDate is absent, id is R.id.addDate and the remaining twelve ids
      // are not searched.
      id = R.id.addBack;
      RoundTextView addBackButton = rootView.findViewById(id);
      if (addBackButton == null) {
        break missingId;
      }

      id = R.id.addDate;
      TextView addDateText = rootView.findViewById(id);
      if (addDateText == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSureButton = rootView.findViewById(id);
      if (addSureButton == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitleText = rootView.findViewById(id);
      if (addTitleText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backCir;
      RoundCircleView backCircle = rootView.findViewById(id);
      if (backCircle == null) {
        break missingId;
      }

      id = R.id.dateDot;
      ImageView dateDotImage = rootView.findViewById(id);
      if (dateDotImage == null) {
        break missingId;
      }

      id = R.id.edDate;
      RoundTextView dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.edRemark;
      RoundEditTextOld remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.edTitle;
      RoundEditTextOld titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.remarkDot;
      ImageView remarkDotImage = rootView.findViewById(id);
      if (remarkDotImage == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.titleDot;
      ImageView titleDotImage = rootView.findViewById(id);
      if (titleDotImage == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so this matches rootView itself if the
      // root carries the toolbar id; otherwise it searches the descendants.
      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the root must itself be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ToolActivityCountdownAddBinding((ConstraintLayout) rootView, addBackButton,
          addDateText, addSureButton, addTitleText, backImage, backCircle, dateDotImage, dateButton,
          remarkEdit, titleEdit, remarkDotImage, remarkText, titleDotImage, toolbar);
    }
    // getResourceName resolves the missing id to its package:type/entry form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
