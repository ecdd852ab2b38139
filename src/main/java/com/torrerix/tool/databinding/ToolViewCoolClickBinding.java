/*
 * Exposes the ten children of the tool_view_cool_click layout as final typed fields, filled once
 * when the binding is built. inflate creates the view tree under an optional parent and routes the
 * root into bind, the single place where children are resolved. bind can also be used on its own
 * for a view that is already inflated. Lookups follow the constructor's parameter order, and the
 * first absent child aborts binding with a NullPointerException carrying its resource name.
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

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewCoolClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView ivClickContinue;

  @NonNull
  public final RoundImageView ivClickSetUp;

  @NonNull
  public final RoundImageView ivClickSimple;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RoundImageView ivVideoRecord;

  @NonNull
  public final ImageView permissionIv;

  @NonNull
  public final RoundConstraintLayout permissionRoot;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Typed as FlexboxLayout rather than RecyclerView, so it offers no adapter methods despite its
   * name.
   */
  @NonNull
  public final FlexboxLayout recordRv;

  @NonNull
  public final RoundTextView tvStart;

  private ToolViewCoolClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivClickContinue, @NonNull RoundImageView ivClickSetUp,
      @NonNull RoundImageView ivClickSimple, @NonNull ImageView ivPoint,
      @NonNull RoundImageView ivVideoRecord, @NonNull ImageView permissionIv,
      @NonNull RoundConstraintLayout permissionRoot, @NonNull TextView permissionTitle,
      @NonNull FlexboxLayout recordRv, @NonNull RoundTextView tvStart) {
    this.root = rootView;
    this.ivClickContinue = ivClickContinue;
    this.ivClickSetUp = ivClickSetUp;
    this.ivClickSimple = ivClickSimple;
    this.ivPoint = ivPoint;
    this.ivVideoRecord = ivVideoRecord;
    this.permissionIv = permissionIv;
    this.permissionRoot = permissionRoot;
    this.permissionTitle = permissionTitle;
    this.recordRv = recordRv;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewCoolClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewCoolClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. If inflate attached the view, it would return
    // the parent, and bind would then search from the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.tool_view_cool_click, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewCoolClickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and all its descendants, so a child may sit at any depth. A
    // failed lookup breaks out with id still set: for example, if ivPoint is missing, three
    // lookups succeed, the fourth fails, and ivPoint's id reaches getResourceName.
    missingId: {
      id = R.id.ivClickContinue;
      RoundImageView ivClickContinue = rootView.findViewById(id);
      if (ivClickContinue == null) {
        break missingId;
      }

      id = R.id.ivClickSetUp;
      RoundImageView ivClickSetUp = rootView.findViewById(id);
      if (ivClickSetUp == null) {
        break missingId;
      }

      id = R.id.ivClickSimple;
      RoundImageView ivClickSimple = rootView.findViewById(id);
      if (ivClickSimple == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivVideoRecord;
      RoundImageView ivVideoRecord = rootView.findViewById(id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.permissionIv;
      ImageView permissionIv = rootView.findViewById(id);
      if (permissionIv == null) {
        break missingId;
      }

      id = R.id.permissionRoot;
      RoundConstraintLayout permissionRoot = rootView.findViewById(id);
      if (permissionRoot == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.recordRv;
      FlexboxLayout recordRv = rootView.findViewById(id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.tvStart;
      RoundTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Several share a type such as
      // RoundImageView, so swapping two would still compile but bind the wrong views.
      return new ToolViewCoolClickBinding((ConstraintLayout) rootView, ivClickContinue, ivClickSetUp, ivClickSimple, ivPoint, ivVideoRecord, permissionIv, permissionRoot, permissionTitle, recordRv, tvStart);
    }
    // The resource name of the first missing child is appended to the StringCrypto.encrypt result,
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
                .concat(missingId));
  }
}
