/*
 * Inflates and binds the tool_view_weather_warn layout: both inflate overloads build the view tree
 * and pass its root to bind. bind looks up tv_content and then tv_title and wraps them, with the
 * root, in a holder whose fields are final. If either id is absent, bind throws a
 * NullPointerException naming that id, so a caller gets either a fully populated holder or none.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewWeatherWarnBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ToolViewWeatherWarnBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWeatherWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeatherWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. The view is
    // attached by hand below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tool_view_weather_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeatherWarnBinding bind(@NonNull View rootView) {
    // On the first view that is not found, the block is left and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; any other root class throws ClassCastException here
      // instead of reaching the missing-id report.
      return new ToolViewWeatherWarnBinding((RoundLinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
