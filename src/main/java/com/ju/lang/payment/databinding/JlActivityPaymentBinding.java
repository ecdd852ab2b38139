/*
 * Holds direct references to the views of the jl_activity_payment layout: five FrameLayout slots
 * and one loading progress view. Both inflate overloads end in bind, and bind also accepts a root
 * that was already inflated. bind looks up each child id in a fixed order. It builds the holder
 * only if every lookup succeeds; otherwise it throws a NullPointerException that names the first
 * id it could not find.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView;
import com.ju.lang.payment.R;

import unnamed.StringCrypto;

public final class JlActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerAgain;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout highPriceAdContainer;

  @NonNull
  public final TorreRixPaymentLoadingProgressView progressView;

  private JlActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerAgain,
      @NonNull FrameLayout bg, @NonNull FrameLayout fragment,
      @NonNull FrameLayout highPriceAdContainer,
      @NonNull TorreRixPaymentLoadingProgressView progressView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerAgain = adContainerAgain;
    this.bg = bg;
    this.fragment = fragment;
    this.highPriceAdContainer = highPriceAdContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach stays
    // false. That way inflate returns the layout root itself, which is what bind expects; when
    // attaching, it happens separately below.
    View root = inflater.inflate(R.layout.jl_activity_payment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlActivityPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findViewById searches rootView and its descendants. Because id is set before each search, a
    // break leaves the failing id in place.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container_again;
      FrameLayout adContainerAgain = (FrameLayout) rootView.findViewById(id);
      if (adContainerAgain == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout bg = (FrameLayout) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout fragment = (FrameLayout) rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.fl_high_price_ad_container;
      FrameLayout highPriceAdContainer = (FrameLayout) rootView.findViewById(id);
      if (highPriceAdContainer == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      TorreRixPaymentLoadingProgressView progressView = (TorreRixPaymentLoadingProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The casts throw ClassCastException if the
      // layout declares a different type for the root or the progress view.
      return new JlActivityPaymentBinding((ConstraintLayout) rootView, adContainer,
          adContainerAgain, bg, fragment, highPriceAdContainer, progressView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
