/*
 * Binds the tool_view_weather_forecast layout, whose root is a RoundConstraintLayout, together
 * with its single RecyclerView child. Both inflate overloads end in bind. bind looks up
 * forecast_recycler and, if it is found, builds the binding; otherwise it throws with that id's
 * resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView forecastRecycler;

  private ToolViewWeatherForecastBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView forecastRecycler) {
    this.rootView = rootView;
    this.forecastRecycler = forecastRecycler;
  }

  /**
   * Narrows the ViewBinding return type to RoundConstraintLayout, matching the cast applied to the
   * root in bind.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, and the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.tool_view_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeatherForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forecast_recycler;
      RecyclerView forecastRecycler = rootView.findViewById(id);
      if (forecastRecycler == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout fails here with ClassCastException, even though
      // the lookup succeeded.
      return new ToolViewWeatherForecastBinding((RoundConstraintLayout) rootView, forecastRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, id always names forecast_recycler when this line is reached.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
