/*
 * Gives typed access to the ten child views of the tool_fragment_scan_capture layout, including a
 * CameraView from the otaliastudios cameraview library and a nested ConstraintLayout top bar. Both
 * inflate methods funnel into bind. bind looks each child up by id in a fixed order and constructs
 * the binding only when all are present. A missing child ends in an exception naming its id, and
 * getRoot exposes the outer ConstraintLayout.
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

import com.torrerix.tool.R;
import com.otaliastudios.cameraview.CameraView;

import unnamed.StringCrypto;

/**
 * Instances are immutable holders of view references; the views themselves stay owned by the
 * hierarchy under rootView.
 */
public final class ToolFragmentScanCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the library's CameraView, so the view with id camera in the layout must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView photoGraph;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topText;

  /**
   * Private; bind is the only caller and supplies every view already checked for null.
   */
  private ToolFragmentScanCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull CameraView camera, @NonNull View divider,
      @NonNull ImageView flash, @NonNull ImageView photoGraph, @NonNull RecyclerView recyclerView,
      @NonNull ImageView takePhoto, @NonNull TextView title, @NonNull ConstraintLayout topBar,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.back = back;
    this.camera = camera;
    this.divider = divider;
    this.flash = flash;
    this.photoGraph = photoGraph;
    this.recyclerView = recyclerView;
    this.takePhoto = takePhoto;
    this.title = title;
    this.topBar = topBar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static ToolFragmentScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches afterwards with addView; a true attachToParent with
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static ToolFragmentScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_fragment_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFragmentScanCaptureBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // On any null lookup the break skips construction and leaves id at the failing entry. For
    // example, with every child present except topText, nine lookups pass and R.id.topText is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      // Because findViewById searches only this root's subtree, ids such as title that are also
      // used by other layouts resolve to this layout's own view.
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.photoGraph;
      ImageView photoGraph = rootView.findViewById(id);
      if (photoGraph == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ToolFragmentScanCaptureBinding((ConstraintLayout) rootView, back, camera, divider,
          flash, photoGraph, recyclerView, takePhoto, title, topBar, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with the full resource name of the missing view.
    throw new NullPointerException(StringCrypto.encrypt("")
              .concat(missingId));
  }
}
