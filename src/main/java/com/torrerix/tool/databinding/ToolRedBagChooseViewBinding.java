/*
 * Turns the tool_red_bag_choose_view layout into a typed holder of its root ConstraintLayout and
 * four child views. The inflate overloads inflate the layout and pass the root to bind, which
 * finds btn, img1, img2 and viewPager22 by id in that order. The first lookup that returns null
 * ends bind with a NullPointerException naming that id; otherwise a holder with four non-null
 * final references is returned.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolRedBagChooseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Found under the viewPager22 id; the lookup assigns to ViewPager2, so a view of another class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager22;

  private ToolRedBagChooseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ViewPager2 viewPager22) {
    this.rootView = rootView;
    this.btn = btn;
    this.img1 = img1;
    this.img2 = img2;
    this.viewPager22 = viewPager22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolRedBagChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolRedBagChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout root; the parent only supplies layout
    // params, and when attachToParent is true the root is added to it below, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.tool_red_bag_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolRedBagChooseViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.viewPager22;
      ViewPager2 viewPager22 = rootView.findViewById(id);
      if (viewPager22 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException after
      // all four lookups have passed.
      return new ToolRedBagChooseViewBinding((ConstraintLayout) rootView, btn, img1, img2,
          viewPager22);
    }
    // If img2 is missing, btn and img1 are found, the third check breaks out, and img2's full
    // package:type/entry name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
