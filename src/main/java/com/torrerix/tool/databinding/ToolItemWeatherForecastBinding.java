/*
 * Turns the tool_item_weather_forecast layout into a typed holder of its root ConstraintLayout and
 * six child views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and builds the holder only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final, so a holder stays tied
 * to the view tree it was bound to.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caverock.androidsvg.SVGImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemWeatherDate;

  @NonNull
  public final SVGImageView itemWeatherIv;

  @NonNull
  public final TextView itemWeatherMin;

  @NonNull
  public final RoundTextView itemWeatherProgress;

  @NonNull
  public final TextView itemWeatherTop;

  @NonNull
  public final TextView itemWeatherWeek;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ToolItemWeatherForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemWeatherDate, @NonNull SVGImageView itemWeatherIv,
      @NonNull TextView itemWeatherMin, @NonNull RoundTextView itemWeatherProgress,
      @NonNull TextView itemWeatherTop, @NonNull TextView itemWeatherWeek) {
    this.rootView = rootView;
    this.itemWeatherDate = itemWeatherDate;
    this.itemWeatherIv = itemWeatherIv;
    this.itemWeatherMin = itemWeatherMin;
    this.itemWeatherProgress = itemWeatherProgress;
    this.itemWeatherTop = itemWeatherTop;
    this.itemWeatherWeek = itemWeatherWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // the false flag keeps the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the item root itself rather than the
    // parent; a given parent only supplies layout params, and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.tool_item_weather_forecast, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemWeatherForecastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.itemWeather_date;
      TextView itemWeatherDate = rootView.findViewById(id);
      if (itemWeatherDate == null) {
        break missingId;
      }

      id = R.id.itemWeather_iv;
      SVGImageView itemWeatherIv = rootView.findViewById(id);
      if (itemWeatherIv == null) {
        break missingId;
      }

      id = R.id.itemWeather_min;
      TextView itemWeatherMin = rootView.findViewById(id);
      if (itemWeatherMin == null) {
        break missingId;
      }

      id = R.id.itemWeather_progress;
      RoundTextView itemWeatherProgress = rootView.findViewById(id);
      if (itemWeatherProgress == null) {
        break missingId;
      }

      id = R.id.itemWeather_top;
      TextView itemWeatherTop = rootView.findViewById(id);
      if (itemWeatherTop == null) {
        break missingId;
      }

      id = R.id.itemWeather_week;
      TextView itemWeatherWeek = rootView.findViewById(id);
      if (itemWeatherWeek == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout, and any other type raises ClassCastException instead of the
      // NullPointerException below.
      return new ToolItemWeatherForecastBinding((ConstraintLayout) rootView, itemWeatherDate,
          itemWeatherIv, itemWeatherMin, itemWeatherProgress, itemWeatherTop, itemWeatherWeek);
    }
    // id still holds the value assigned just before the failed lookup: if itemWeather_iv is
    // absent, the date lookup succeeds, the second check breaks out, and that id is resolved here.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCrypto.encrypt on its argument with the resource name
    // appended.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
