/*
 * Binds the tool_view_count_down layout to typed fields for its six child views. bind builds these
 * fields either after inflate or directly from an existing view. bind resolves each child by id in
 * a fixed order and passes them to the private constructor, which stores them in final fields. If
 * a child is missing, a NullPointerException with its resource name is thrown instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AddButtonView countDownIvAdd;

  @NonNull
  public final RecyclerView countDownRv;

  @NonNull
  public final RoundConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RoundLinearLayout tipDateContainer;

  @NonNull
  public final TextView tvTipDate;

  /**
   * Parameters keep the id-based names empty and llTipDateContainer, while the fields are
   * emptyLayout and tipDateContainer. Code looking for those ids will find them here and in bind,
   * not in the field names.
   */
  private ToolViewCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView countDownIvAdd, @NonNull RecyclerView countDownRv,
      @NonNull RoundConstraintLayout empty, @NonNull ImageView ivCalendar,
      @NonNull RoundLinearLayout llTipDateContainer, @NonNull TextView tvTipDate) {
    this.root = rootView;
    this.countDownIvAdd = countDownIvAdd;
    this.countDownRv = countDownRv;
    this.emptyLayout = empty;
    this.ivCalendar = ivCalendar;
    this.tipDateContainer = llTipDateContainer;
    this.tvTipDate = tvTipDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the layout's own root. With attachToParent
    // true, a null parent throws NullPointerException here.
    View root = inflater.inflate(R.layout.tool_view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewCountDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the constructor's parameter order, and the first null stops the block with id
    // set to that view. For example, a missing ivCalendar is reported even if tvTipDate is also
    // missing.
    missingId: {
      id = R.id.countDownIvAdd;
      AddButtonView countDownIvAdd = rootView.findViewById(id);
      if (countDownIvAdd == null) {
        break missingId;
      }

      id = R.id.countDownRv;
      RecyclerView countDownRv = rootView.findViewById(id);
      if (countDownRv == null) {
        break missingId;
      }

      id = R.id.empty;
      RoundConstraintLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.llTipDateContainer;
      RoundLinearLayout llTipDateContainer = rootView.findViewById(id);
      if (llTipDateContainer == null) {
        break missingId;
      }

      id = R.id.tvTipDate;
      TextView tvTipDate = rootView.findViewById(id);
      if (tvTipDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ToolViewCountDownBinding((ConstraintLayout) rootView, countDownIvAdd, countDownRv,
          empty, ivCalendar, llTipDateContainer, tvTipDate);
    }
    // The missing id's full resource name is appended to the StringCrypto.encrypt result to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
                .concat(missingId));
  }
}
