/*
 * Binds the tool_item_noise_detect_record layout, whose root is itself the NoiseDetectRecordView,
 * so root and recordView are the same object. inflate creates the view, optionally attaches it,
 * and passes it to bind, which does no child lookups.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;
import com.torrerix.tool.view.NoiseDetectRecordView;

import unnamed.StringCrypto;

public final class ToolItemNoiseDetectRecordBinding implements ViewBinding {
  @NonNull
  private final NoiseDetectRecordView root;

  @NonNull
  public final NoiseDetectRecordView recordView;

  private ToolItemNoiseDetectRecordBinding(@NonNull NoiseDetectRecordView rootView,
      @NonNull NoiseDetectRecordView recordView) {
    this.root = rootView;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public NoiseDetectRecordView getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemNoiseDetectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemNoiseDetectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_noise_detect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemNoiseDetectRecordBinding bind(@NonNull View rootView) {
    // Null input is the only failure checked here. No id is appended to the message because there
    // is no child to name.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.encrypt(""));
    }

    // Both arguments are the same cast of rootView; a root of any other type throws
    // ClassCastException.
    return new ToolItemNoiseDetectRecordBinding((NoiseDetectRecordView) rootView,
        (NoiseDetectRecordView) rootView);
  }
}
