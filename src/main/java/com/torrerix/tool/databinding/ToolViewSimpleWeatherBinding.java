/*
 * Wraps the tool_view_simple_weather layout and holds its ten child views as final fields under a
 * RoundConstraintLayout root: one image view, one RoundTextView, and eight text views. The inflate
 * overloads inflate the layout, optionally add it to a parent, then hand the root to bind. bind
 * can also be applied to a view inflated elsewhere. bind resolves each id in a fixed order and
 * constructs the binding only if every lookup succeeds; the first missing id ends the process with
 * a NullPointerException carrying that id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewSimpleWeatherBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundTextView tvBg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWet;

  @NonNull
  public final TextView tvWetLevel;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindLevel;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private ToolViewSimpleWeatherBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RoundTextView tvBg, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvDegree, @NonNull TextView tvWeather,
      @NonNull TextView tvWet, @NonNull TextView tvWetLevel, @NonNull TextView tvWind,
      @NonNull TextView tvWindLevel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBg = tvBg;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvDegree = tvDegree;
    this.tvWeather = tvWeather;
    this.tvWet = tvWet;
    this.tvWetLevel = tvWetLevel;
    this.tvWind = tvWind;
    this.tvWindLevel = tvWindLevel;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent. The parent
    // only shapes the root's layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.tool_view_simple_weather, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewSimpleWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it at the failing one. The order
    // matters: with tv_date and tv_wind both missing, only tv_date is reported, because tv_date is
    // checked first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RoundTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wet;
      TextView tvWet = rootView.findViewById(id);
      if (tvWet == null) {
        break missingId;
      }

      id = R.id.tv_wet_level;
      TextView tvWetLevel = rootView.findViewById(id);
      if (tvWetLevel == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = rootView.findViewById(id);
      if (tvWindLevel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a RoundConstraintLayout
      // makes this cast throw ClassCastException.
      return new ToolViewSimpleWeatherBinding((RoundConstraintLayout) rootView, ivIcon, tvBg, tvCity,
          tvDate, tvDegree, tvWeather, tvWet, tvWetLevel, tvWind, tvWindLevel);
    }
    // The id kept from the failed step is converted to its resource name and appended to the
    // message, so the exception identifies which weather view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
