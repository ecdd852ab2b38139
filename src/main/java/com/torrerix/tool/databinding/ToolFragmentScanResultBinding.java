/*
 * Wraps the scan-result fragment layout in a typed holder for its root ConstraintLayout and eleven
 * named child views. Callers get an instance from inflate, which builds the layout and hands the
 * root to bind, or from bind on a view that is already inflated. bind looks up each id in a fixed
 * order and either returns a binding with every field set or throws for the first id it cannot
 * find. The fields are final, so a binding keeps pointing at the views it was built from.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolFragmentScanResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bkg;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView clipImage;

  @NonNull
  public final RoundImageView clipImageBkg;

  @NonNull
  public final TextView clipText1;

  @NonNull
  public final TextView clipText2;

  @NonNull
  public final ConstraintLayout constraintLayout32;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way an instance is created, and every view passed here has
   * already been checked for null.
   */
  private ToolFragmentScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bkg, @NonNull RoundTextView button, @NonNull ImageView clipImage,
      @NonNull RoundImageView clipImageBkg, @NonNull TextView clipText1,
      @NonNull TextView clipText2, @NonNull ConstraintLayout constraintLayout32,
      @NonNull TextView progress, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bkg = bkg;
    this.button = button;
    this.clipImage = clipImage;
    this.clipImageBkg = clipImageBkg;
    this.clipText1 = clipText1;
    this.clipText2 = clipText2;
    this.constraintLayout32 = constraintLayout32;
    this.progress = progress;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attachToRoot
    // stays false so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.tool_fragment_scan_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFragmentScanResultBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after an early break it still holds the id that
    // failed.
    int id;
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

      id = R.id.button;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clip_image;
      ImageView clipImage = rootView.findViewById(id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.clip_image_bkg;
      RoundImageView clipImageBkg = rootView.findViewById(id);
      if (clipImageBkg == null) {
        break missingId;
      }

      id = R.id.clip_text1;
      TextView clipText1 = rootView.findViewById(id);
      if (clipText1 == null) {
        break missingId;
      }

      id = R.id.clip_text2;
      TextView clipText2 = rootView.findViewById(id);
      if (clipText2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout32;
      ConstraintLayout constraintLayout32 = rootView.findViewById(id);
      if (constraintLayout32 == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ToolFragmentScanResultBinding((ConstraintLayout) rootView, back, bkg, button,
          clipImage, clipImageBkg, clipText1, clipText2, constraintLayout32, progress, progressBar,
          title);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.encrypt result with that name appended, so a layout that
    // lacks a required view fails when it is bound rather than when the view is first used.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
