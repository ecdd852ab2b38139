/*
 * Gives typed access to the seven child views of the tool_fragment_scan_clip layout, among them a
 * PictureEditView and two RoundTextView buttons. Both inflate methods inflate the layout and hand
 * the root to bind. bind checks the children by id in a fixed order and returns a populated
 * binding only when all exist, otherwise it throws with the first absent id's name.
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

import com.torrerix.component.view.PictureEditView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * All fields are final and assigned only in the private constructor, so they always match the root
 * returned by getRoot.
 */
public final class ToolFragmentScanClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bkg;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final TextView next;

  @NonNull
  public final PictureEditView pictureEditView;

  /**
   * Bound from the id re_take; the field name differs from the id spelling.
   */
  @NonNull
  public final RoundTextView reTake;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after verifying each view is non-null.
   */
  private ToolFragmentScanClipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bkg, @NonNull RoundTextView confirm, @NonNull TextView next,
      @NonNull PictureEditView pictureEditView, @NonNull RoundTextView reTake,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bkg = bkg;
    this.confirm = confirm;
    this.next = next;
    this.pictureEditView = pictureEditView;
    this.reTake = reTake;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached.
   */
  @NonNull
  public static ToolFragmentScanClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added via addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ToolFragmentScanClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_fragment_scan_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFragmentScanClipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id on the missing view. For example, if pictureEditView is absent, the
    // lookups for back, bkg, confirm and next pass, and R.id.pictureEditView is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bkg;
      ImageView bkg = rootView.findViewById(id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pictureEditView;
      PictureEditView pictureEditView = rootView.findViewById(id);
      if (pictureEditView == null) {
        break missingId;
      }

      id = R.id.re_take;
      RoundTextView reTake = rootView.findViewById(id);
      if (reTake == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting last means missing children are reported before a wrong root class, which would
      // give a ClassCastException.
      return new ToolFragmentScanClipBinding((ConstraintLayout) rootView, back, bkg, confirm, next,
          pictureEditView, reTake, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException ending with the resource name of the missing view.
    throw new NullPointerException(StringCrypto.encrypt("")
              .concat(missingId));
  }
}
