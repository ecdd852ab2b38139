/*
 * Binds the three views of the education_activity_daily_new_idiom_end layout, a RoundTextView and
 * two ImageViews, to typed fields under a ConstraintLayout root. The inflate methods inflate the
 * layout and hand its root to bind, which looks up btn, img and img2 in that order and throws
 * naming the first id it cannot find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityDailyNewIdiomEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  private EducationActivityDailyNewIdiomEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView img, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching happens separately, so
    // bind receives the same root whether or not a parent is given.
    View root = inflater.inflate(R.layout.education_activity_daily_new_idiom_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed, and a root that is not a
      // ConstraintLayout fails at this cast.
      return new EducationActivityDailyNewIdiomEndBinding((ConstraintLayout) rootView, btn, img,
          img2);
    }
    // id still holds the failed lookup: R.id.img2 when btn and img exist but img2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
