/*
 * Binds the tool_dialog_floating_custom layout, whose root is a LinearLayout, to twenty-five typed
 * fields. inflate builds the tree and hands the root to bind. bind finds nineteen plain views by
 * id and then six included layouts, number1 to number6. Each included layout is found as a View
 * and wrapped in its own ComponentViewSmallNumberBinding. The first id missing in lookup order
 * stops binding with a NullPointerException naming it, so either every field is set or no object
 * is built.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.databinding.ComponentViewSmallNumberBinding;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * DialogFloatingCustom对应bind类
 */
public final class ToolDialogFloatingCustomBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a LinearLayout, and bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView firstCircle;

  @NonNull
  public final RoundTextView secondCircle;

  @NonNull
  public final TextView con1Text;

  @NonNull
  public final TextView con2Text;

  @NonNull
  public final TextView dialogFloatBgText;

  @NonNull
  public final ImageView dialogFloatCloseIcon;

  @NonNull
  public final TextView dialogFloatPermissionText;

  /**
   * Set from the view with id dialogFloat_recycler_bg. Field and id name the parts in a different
   * order.
   */
  @NonNull
  public final RecyclerView dialogFloatBgRecycler;

  /**
   * Set from the view with id dialogFloat_recycler_textColor.
   */
  @NonNull
  public final RecyclerView dialogFloatTextColorRecycler;

  @NonNull
  public final RoundTextView dialogFloatSaveButton;

  @NonNull
  public final SeekBar dialogFloatSeekBar;

  @NonNull
  public final TextView dialogFloatTextColorText;

  @NonNull
  public final TextView dialogFloatTitleText;

  /**
   * Set from id dialogFloat_transparent. The similar id dialogFloat_transparentTv goes to
   * dialogFloatTransparentValueText instead, so do not swap the two.
   */
  @NonNull
  public final TextView dialogFloatTransparentText;

  @NonNull
  public final TextView dialogFloatTransparentValueText;

  @NonNull
  public final ImageView floatingBgIcon;

  @NonNull
  public final LinearLayout floatingClockLayout;

  @NonNull
  public final RoundConstraintLayout floatingPreviewLayout;

  @NonNull
  public final TextView itemFloatBorderText;

  /**
   * Nested binding for the included layout with id number1. It is created by
   * ComponentViewSmallNumberBinding.bind from the view found under that id. number2Binding to
   * number6Binding follow the same pattern with their own ids.
   */
  @NonNull
  public final ComponentViewSmallNumberBinding number1Binding;

  @NonNull
  public final ComponentViewSmallNumberBinding number2Binding;

  @NonNull
  public final ComponentViewSmallNumberBinding number3Binding;

  @NonNull
  public final ComponentViewSmallNumberBinding number4Binding;

  @NonNull
  public final ComponentViewSmallNumberBinding number5Binding;

  @NonNull
  public final ComponentViewSmallNumberBinding number6Binding;

  /**
   * Parameter names follow the layout ids and differ from several field names. circle1 and circle2
   * go to firstCircle and secondCircle. dialogFloatClose goes to dialogFloatCloseIcon,
   * dialogFloatRecyclerBg to dialogFloatBgRecycler, dialogFloatSave to dialogFloatSaveButton,
   * floatingBg to floatingBgIcon, and number1 through number6 to number1Binding through
   * number6Binding. The argument order must match the call in bind.
   */
  private ToolDialogFloatingCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView circle1, @NonNull RoundTextView circle2, @NonNull TextView con1,
      @NonNull TextView con2, @NonNull TextView dialogFloatBgTv, @NonNull ImageView dialogFloatClose,
      @NonNull TextView dialogFloatPermission, @NonNull RecyclerView dialogFloatRecyclerBg,
      @NonNull RecyclerView dialogFloatRecyclerTextColor, @NonNull RoundTextView dialogFloatSave,
      @NonNull SeekBar dialogFloatSeekbar, @NonNull TextView dialogFloatTextColorTv,
      @NonNull TextView dialogFloatTitle, @NonNull TextView dialogFloatTransparent,
      @NonNull TextView dialogFloatTransparentTv, @NonNull ImageView floatingBg,
      @NonNull LinearLayout floatingClock, @NonNull RoundConstraintLayout floatingPreview,
      @NonNull TextView itemFloatBorder, @NonNull ComponentViewSmallNumberBinding number1,
      @NonNull ComponentViewSmallNumberBinding number2,
      @NonNull ComponentViewSmallNumberBinding number3,
      @NonNull ComponentViewSmallNumberBinding number4,
      @NonNull ComponentViewSmallNumberBinding number5,
      @NonNull ComponentViewSmallNumberBinding number6) {
    this.rootView = rootView;
    this.firstCircle = circle1;
    this.secondCircle = circle2;
    this.con1Text = con1;
    this.con2Text = con2;
    this.dialogFloatBgText = dialogFloatBgTv;
    this.dialogFloatCloseIcon = dialogFloatClose;
    this.dialogFloatPermissionText = dialogFloatPermission;
    this.dialogFloatBgRecycler = dialogFloatRecyclerBg;
    this.dialogFloatTextColorRecycler = dialogFloatRecyclerTextColor;
    this.dialogFloatSaveButton = dialogFloatSave;
    this.dialogFloatSeekBar = dialogFloatSeekbar;
    this.dialogFloatTextColorText = dialogFloatTextColorTv;
    this.dialogFloatTitleText = dialogFloatTitle;
    this.dialogFloatTransparentText = dialogFloatTransparent;
    this.dialogFloatTransparentValueText = dialogFloatTransparentTv;
    this.floatingBgIcon = floatingBg;
    this.floatingClockLayout = floatingClock;
    this.floatingPreviewLayout = floatingPreview;
    this.itemFloatBorderText = itemFloatBorder;
    this.number1Binding = number1;
    this.number2Binding = number2;
    this.number3Binding = number3;
    this.number4Binding = number4;
    this.number5Binding = number5;
    this.number6Binding = number6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ToolDialogFloatingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so no layout params are derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFloatingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The root is added to it in
    // the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_floating_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFloatingCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id is reassigned before each
    // lookup, so after a break it identifies the missing view. Example: if number1 and number2
    // exist but number3 does not, two nested bindings have already been made. Then id is
    // R.id.number3, and those bindings are dropped when the exception is thrown.
    missingId: {
      id = R.id.circle1;
      RoundTextView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      RoundTextView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.con1;
      TextView con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      TextView con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.dialogFloat_bgTv;
      TextView dialogFloatBgTv = rootView.findViewById(id);
      if (dialogFloatBgTv == null) {
        break missingId;
      }

      id = R.id.dialogFloat_close;
      ImageView dialogFloatClose = rootView.findViewById(id);
      if (dialogFloatClose == null) {
        break missingId;
      }

      id = R.id.dialogFloat_permission;
      TextView dialogFloatPermission = rootView.findViewById(id);
      if (dialogFloatPermission == null) {
        break missingId;
      }

      id = R.id.dialogFloat_recycler_bg;
      RecyclerView dialogFloatRecyclerBg = rootView.findViewById(id);
      if (dialogFloatRecyclerBg == null) {
        break missingId;
      }

      id = R.id.dialogFloat_recycler_textColor;
      RecyclerView dialogFloatRecyclerTextColor = rootView.findViewById(id);
      if (dialogFloatRecyclerTextColor == null) {
        break missingId;
      }

      id = R.id.dialogFloat_save;
      RoundTextView dialogFloatSave = rootView.findViewById(id);
      if (dialogFloatSave == null) {
        break missingId;
      }

      id = R.id.dialogFloat_seekbar;
      SeekBar dialogFloatSeekbar = rootView.findViewById(id);
      if (dialogFloatSeekbar == null) {
        break missingId;
      }

      id = R.id.dialogFloat_textColorTv;
      TextView dialogFloatTextColorTv = rootView.findViewById(id);
      if (dialogFloatTextColorTv == null) {
        break missingId;
      }

      id = R.id.dialogFloat_title;
      TextView dialogFloatTitle = rootView.findViewById(id);
      if (dialogFloatTitle == null) {
        break missingId;
      }

      id = R.id.dialogFloat_transparent;
      TextView dialogFloatTransparent = rootView.findViewById(id);
      if (dialogFloatTransparent == null) {
        break missingId;
      }

      id = R.id.dialogFloat_transparentTv;
      TextView dialogFloatTransparentTv = rootView.findViewById(id);
      if (dialogFloatTransparentTv == null) {
        break missingId;
      }

      id = R.id.floating_bg;
      ImageView floatingBg = rootView.findViewById(id);
      if (floatingBg == null) {
        break missingId;
      }

      id = R.id.floating_clock;
      LinearLayout floatingClock = rootView.findViewById(id);
      if (floatingClock == null) {
        break missingId;
      }

      id = R.id.floating_preview;
      RoundConstraintLayout floatingPreview = rootView.findViewById(id);
      if (floatingPreview == null) {
        break missingId;
      }

      id = R.id.itemFloat_border;
      TextView itemFloatBorder = rootView.findViewById(id);
      if (itemFloatBorder == null) {
        break missingId;
      }

      id = R.id.number1;
      // The included layout is fetched as a plain View. It is checked for null before it goes to
      // ComponentViewSmallNumberBinding.bind, so that call never receives null.
      View number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }
      // This call is not in a try block, so any exception it throws leaves this bind unchanged.
      // The view is not passed to the labeled error path below.
      ComponentViewSmallNumberBinding binding_number1 = ComponentViewSmallNumberBinding.bind(number1);

      id = R.id.number2;
      View number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }
      ComponentViewSmallNumberBinding binding_number2 = ComponentViewSmallNumberBinding.bind(number2);

      id = R.id.number3;
      View number3 = rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }
      ComponentViewSmallNumberBinding binding_number3 = ComponentViewSmallNumberBinding.bind(number3);

      id = R.id.number4;
      View number4 = rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }
      ComponentViewSmallNumberBinding binding_number4 = ComponentViewSmallNumberBinding.bind(number4);

      id = R.id.number5;
      View number5 = rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }
      ComponentViewSmallNumberBinding binding_number5 = ComponentViewSmallNumberBinding.bind(number5);

      id = R.id.number6;
      View number6 = rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }
      ComponentViewSmallNumberBinding binding_number6 = ComponentViewSmallNumberBinding.bind(number6);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // after all lookups have succeeded.
      return new ToolDialogFloatingCustomBinding((LinearLayout) rootView, circle1, circle2, con1,
          con2, dialogFloatBgTv, dialogFloatClose, dialogFloatPermission, dialogFloatRecyclerBg,
          dialogFloatRecyclerTextColor, dialogFloatSave, dialogFloatSeekbar, dialogFloatTextColorTv,
          dialogFloatTitle, dialogFloatTransparent, dialogFloatTransparentTv, floatingBg,
          floatingClock, floatingPreview, itemFloatBorder, binding_number1, binding_number2,
          binding_number3, binding_number4, binding_number5, binding_number6);
    }
    // Only a break from the labeled block reaches this point. The resource name of the last id
    // tried is appended to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
