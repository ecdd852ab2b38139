/*
 * Gives typed access to the second altitude-weather layout, which has the same background image
 * and bottom band as the first style, plus a degree text in place of the oxygen one. inflate
 * builds the tree and calls bind. bind looks up all seven ids in order and fails fast on the first
 * absent one, or wraps them all in an immutable binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewAltitudeWeatherStyle2Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view class for bottom_bg.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final TextView tvCalorie;

  /**
   * tv_degree is looked up fourth, after tv_calorie, so a layout missing both reports tv_calorie.
   */
  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvTitle;

  private ToolViewAltitudeWeatherStyle2Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull RoundImageView ivBg, @NonNull TextView tvCalorie,
      @NonNull TextView tvDegree, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBackground = bottomBg;
    this.ivBg = ivBg;
    this.tvCalorie = tvCalorie;
    this.tvDegree = tvDegree;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewAltitudeWeatherStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout params on the root are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewAltitudeWeatherStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below with addView, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.tool_view_altitude_weather_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewAltitudeWeatherStyle2Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first id that is not found is reported.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still names
    // the failed lookup.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a RoundConstraintLayout.
      return new ToolViewAltitudeWeatherStyle2Binding((RoundConstraintLayout) rootView,
          bottomBackground, ivBg, tvCalorie, tvDegree, tvLatitude, tvLongitude, tvTitle);
    }
    // getResourceName turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
