/*
 * Holds the views of the tool_activity_protractor layout: a camera preview from the otaliastudios
 * CameraView library, a custom protractor view, an image, and three text views, all under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind fetches the
 * six ids in declaration order, and it either builds the binding through the private constructor
 * or throws on the first id it cannot find.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.MineProtractorView;
import com.otaliastudios.cameraview.CameraView;

import unnamed.StringCrypto;

public final class ToolActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView protractorAngle;

  @NonNull
  public final CameraView protractorCamera;

  @NonNull
  public final TextView protractorCertain;

  @NonNull
  public final ImageView protractorPhoto;

  @NonNull
  public final MineProtractorView protractorPr;

  @NonNull
  public final RoundTextView protractorTv;

  private ToolActivityProtractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView protractorAngle, @NonNull CameraView protractorCamera,
      @NonNull TextView protractorCertain, @NonNull ImageView protractorPhoto,
      @NonNull MineProtractorView protractorPr, @NonNull RoundTextView protractorTv) {
    this.rootView = rootView;
    this.protractorAngle = protractorAngle;
    this.protractorCamera = protractorCamera;
    this.protractorCertain = protractorCertain;
    this.protractorPhoto = protractorPhoto;
    this.protractorPr = protractorPr;
    this.protractorTv = protractorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root, for example through an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root and not the parent, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.tool_activity_protractor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityProtractorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block with id still set to the failing lookup, which the code
    // after the block uses to name it.
    missingId: {
      id = R.id.protractor_angle;
      RoundTextView protractorAngle = rootView.findViewById(id);
      if (protractorAngle == null) {
        break missingId;
      }

      id = R.id.protractor_camera;
      // The declared type makes the lookup cast its result to CameraView; a view with this id but
      // another class throws ClassCastException, not the missing-view exception.
      CameraView protractorCamera = rootView.findViewById(id);
      if (protractorCamera == null) {
        break missingId;
      }

      id = R.id.protractor_certain;
      TextView protractorCertain = rootView.findViewById(id);
      if (protractorCertain == null) {
        break missingId;
      }

      id = R.id.protractor_photo;
      ImageView protractorPhoto = rootView.findViewById(id);
      if (protractorPhoto == null) {
        break missingId;
      }

      id = R.id.protractor_pr;
      // protractor_pr must resolve to a MineProtractorView. Like every other lookup in this block,
      // a null result stops the checks, so protractor_tv is never looked up.
      MineProtractorView protractorPr = rootView.findViewById(id);
      if (protractorPr == null) {
        break missingId;
      }

      id = R.id.protractor_tv;
      RoundTextView protractorTv = rootView.findViewById(id);
      if (protractorTv == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, and the arguments follow the
      // constructor's parameter order.
      return new ToolActivityProtractorBinding((ConstraintLayout) rootView, protractorAngle,
          protractorCamera, protractorCertain, protractorPhoto, protractorPr, protractorTv);
    }
    // The failing id is turned into its full resource name, e.g. one ending in
    // id/protractor_camera when the camera view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringCrypto.encrypt("") followed by that name; no binding is returned in
    // this case.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
