/*
 * Exposes the twelve children of the tool_dialog_red_pck_record layout as final typed fields under
 * a LinearLayout root. They are an icon and a select button for each of ali, other and weixin,
 * plus cancel and confirm buttons, date, money, title and a top background. inflate builds the
 * tree and passes it to bind, which checks ids one at a time from ali_pay through weixin_select
 * before calling the private constructor. Any absent id stops binding with a NullPointerException
 * carrying that id's resource name, so no binding ever has a null field.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogRedPckRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliPayIcon;

  @NonNull
  public final RoundTextView aliSelectButton;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final TextView dateText;

  /**
   * Bound from R.id.dialog_money as a plain EditText. The binding only holds the reference and
   * sets no input type or listener.
   */
  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView otherPayIcon;

  @NonNull
  public final RoundTextView otherSelectButton;

  /**
   * Declared as a TextView despite its name. The view under R.id.top_bg must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView topBackground;

  @NonNull
  public final ImageView weixinPayIcon;

  @NonNull
  public final RoundTextView weixinSelectButton;

  /**
   * Parameter order here must match the argument order in bind. Five fields are RoundTextViews and
   * three are ImageViews, so swapping two of the same type would still compile but bind the wrong
   * views.
   */
  private ToolDialogRedPckRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aliPayIcon, @NonNull RoundTextView aliSelectButton,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView confirmButton,
      @NonNull TextView dateText, @NonNull EditText moneyEdit, @NonNull TextView titleText,
      @NonNull ImageView otherPayIcon, @NonNull RoundTextView otherSelectButton,
      @NonNull TextView topBackground, @NonNull ImageView weixinPayIcon,
      @NonNull RoundTextView weixinSelectButton) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliSelectButton = aliSelectButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateText = dateText;
    this.moneyEdit = moneyEdit;
    this.titleText = titleText;
    this.otherPayIcon = otherPayIcon;
    this.otherSelectButton = otherSelectButton;
    this.topBackground = topBackground;
    this.weixinPayIcon = weixinPayIcon;
    this.weixinSelectButton = weixinSelectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tool_dialog_red_pck_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedPckRecordBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Only the first missing id of the twelve is reported. If dialog_date and top_bg are both
    // absent, id holds R.id.dialog_date at the break and top_bg is never looked up.
    missingId: {
      id = R.id.ali_pay;
      ImageView aliPayIcon = rootView.findViewById(id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_select;
      RoundTextView aliSelectButton = rootView.findViewById(id);
      if (aliSelectButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_certain;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dialog_money;
      EditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.other_pay;
      ImageView otherPayIcon = rootView.findViewById(id);
      if (otherPayIcon == null) {
        break missingId;
      }

      id = R.id.other_select;
      RoundTextView otherSelectButton = rootView.findViewById(id);
      if (otherSelectButton == null) {
        break missingId;
      }

      id = R.id.top_bg;
      TextView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.weixin_pay;
      ImageView weixinPayIcon = rootView.findViewById(id);
      if (weixinPayIcon == null) {
        break missingId;
      }

      id = R.id.weixin_select;
      RoundTextView weixinSelectButton = rootView.findViewById(id);
      if (weixinSelectButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all twelve lookups succeed, so a
      // wrong root type surfaces as ClassCastException, not NullPointerException.
      return new ToolDialogRedPckRecordBinding((LinearLayout) rootView, aliPayIcon, aliSelectButton,
          cancelButton, confirmButton, dateText, moneyEdit, titleText, otherPayIcon,
          otherSelectButton, topBackground, weixinPayIcon, weixinSelectButton);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // failed id for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
