/*
 * Binds the tool_view_weather_module layout, which has a ConstraintLayout root and twenty named
 * descendants, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind, and bind can also wrap a root that was inflated elsewhere. bind finds each id in a
 * fixed alphabetical order and builds the object only when all twenty exist, so every public field
 * is non-null once an instance is returned. The first missing id stops the search and produces an
 * exception carrying that id's resource name.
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

import com.torrerix.tool.R;
import com.torrerix.tool.view.WeatherIconView;

import unnamed.StringCrypto;

public final class ToolViewWeatherModuleBinding implements ViewBinding {
  /**
   * The root is distinct from the nested ConstraintLayout fields requestLayout, searchTab and
   * weatherConstraint, which are descendants found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cloud;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView request;

  @NonNull
  public final ConstraintLayout requestLayout;

  @NonNull
  public final ConstraintLayout searchTab;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView textView36;

  /**
   * view7 is typed as plain View, so whatever class the layout uses for this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView weather;

  @NonNull
  public final ConstraintLayout weatherConstraint;

  /**
   * weatherIcon must be a WeatherIconView from the tool.view package, and a view of another class
   * with this id throws ClassCastException during bind.
   */
  @NonNull
  public final WeatherIconView weatherIcon;

  @NonNull
  public final TextView weatherSearchCity;

  @NonNull
  public final ImageView weatherSearchIcon;

  @NonNull
  public final TextView windSpeed;

  @NonNull
  public final TextView windSpeedText;

  /**
   * Private, so bind is the only caller, and it passes the arguments in the same alphabetical
   * order it looked them up.
   */
  private ToolViewWeatherModuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cloud,
      @NonNull TextView cloudText, @NonNull TextView date, @NonNull TextView humidity,
      @NonNull TextView humidityText, @NonNull TextView request,
      @NonNull ConstraintLayout requestLayout, @NonNull ConstraintLayout searchTab,
      @NonNull TextView temp, @NonNull TextView textView36, @NonNull View view7,
      @NonNull TextView visibility, @NonNull TextView visibilityText, @NonNull TextView weather,
      @NonNull ConstraintLayout weatherConstraint, @NonNull WeatherIconView weatherIcon,
      @NonNull TextView weatherSearchCity, @NonNull ImageView weatherSearchIcon,
      @NonNull TextView windSpeed, @NonNull TextView windSpeedText) {
    this.rootView = rootView;
    this.cloud = cloud;
    this.cloudText = cloudText;
    this.date = date;
    this.humidity = humidity;
    this.humidityText = humidityText;
    this.request = request;
    this.requestLayout = requestLayout;
    this.searchTab = searchTab;
    this.temp = temp;
    this.textView36 = textView36;
    this.view7 = view7;
    this.visibility = visibility;
    this.visibilityText = visibilityText;
    this.weather = weather;
    this.weatherConstraint = weatherConstraint;
    this.weatherIcon = weatherIcon;
    this.weatherSearchCity = weatherSearchCity;
    this.weatherSearchIcon = weatherSearchIcon;
    this.windSpeed = windSpeed;
    this.windSpeedText = windSpeedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes take effect only once a container adds it with params of its own.
   */
  @NonNull
  public static ToolViewWeatherModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeatherModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.tool_view_weather_module, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeatherModuleBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants, so each id may sit at any depth.
    // Because id is reassigned before every lookup, a break leaves it holding the failed id. For
    // example, if weather_icon is absent, the fifteen lookups before it succeed, the four after it
    // never run, and the exception names weather_icon.
    missingId: {
      id = R.id.cloud;
      TextView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.cloud_text;
      TextView cloudText = rootView.findViewById(id);
      if (cloudText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = rootView.findViewById(id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = rootView.findViewById(id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.request;
      TextView request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.request_layout;
      ConstraintLayout requestLayout = rootView.findViewById(id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.search_tab;
      ConstraintLayout searchTab = rootView.findViewById(id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, so only complete absence of the id can fail it.
      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = rootView.findViewById(id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.visibility_text;
      TextView visibilityText = rootView.findViewById(id);
      if (visibilityText == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = rootView.findViewById(id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_constraint;
      ConstraintLayout weatherConstraint = rootView.findViewById(id);
      if (weatherConstraint == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      WeatherIconView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_search_city;
      TextView weatherSearchCity = rootView.findViewById(id);
      if (weatherSearchCity == null) {
        break missingId;
      }

      id = R.id.weather_search_icon;
      ImageView weatherSearchIcon = rootView.findViewById(id);
      if (weatherSearchIcon == null) {
        break missingId;
      }

      id = R.id.wind_speed;
      TextView windSpeed = rootView.findViewById(id);
      if (windSpeed == null) {
        break missingId;
      }

      id = R.id.wind_speed_text;
      TextView windSpeedText = rootView.findViewById(id);
      if (windSpeedText == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups succeed, so a wrong root type is
      // reported as ClassCastException rather than as a missing id.
      return new ToolViewWeatherModuleBinding((ConstraintLayout) rootView, cloud, cloudText, date,
          humidity, humidityText, request, requestLayout, searchTab, temp, textView36, view7,
          visibility, visibilityText, weather, weatherConstraint, weatherIcon, weatherSearchCity,
          weatherSearchIcon, windSpeed, windSpeedText);
    }
    // getResourceName returns the package:type/entry form, and it becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller that catches by type sees the
    // same exception class for any missing view in any of these bindings.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
