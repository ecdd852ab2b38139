/*
 * Binds the three child views of the common_sdk_dialog_tab_payouts_customer layout, a
 * RoundTextView and two TextViews, to public final fields over a private root ConstraintLayout.
 * The inflate methods inflate the layout and delegate to bind. bind checks each id in turn and
 * throws on the first one missing.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkDialogTabPayoutsCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private CommonSdkDialogTabPayoutsCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView certain, @NonNull TextView statement, @NonNull TextView title) {
    this.rootView = rootView;
    this.certain = certain;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens through addView so
    // the root can still be returned. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_sdk_dialog_tab_payouts_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.certain;
      // certain is checked first, so if it and title are both missing, the exception names
      // certain.
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a ConstraintLayout.
      return new CommonSdkDialogTabPayoutsCustomerBinding((ConstraintLayout) rootView, certain,
          statement, title);
    }
    // getResourceName turns the numeric id left by the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
