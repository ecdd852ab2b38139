/*
 * Binds the views of the component_step_five_guide_view layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which finds the back image, the recycler and the title by
 * id and stores them, with the root, in a new instance. Callers can also skip inflate and pass an
 * already inflated root straight to bind. Every field is final, so each one is set once, at
 * construction.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCrypto;

public final class ComponentStepFiveGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView stepGuideBack;

  @NonNull
  public final RecyclerView stepGuideRecycler;

  @NonNull
  public final TextView stepGuideTitle;

  private ComponentStepFiveGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepGuideBack, @NonNull RecyclerView stepGuideRecycler,
      @NonNull TextView stepGuideTitle) {
    this.root = rootView;
    this.stepGuideBack = stepGuideBack;
    this.stepGuideRecycler = stepGuideRecycler;
    this.stepGuideTitle = stepGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here; when the caller asks for it, the add is done separately, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.component_step_five_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first view not found, checked in the order back, recycler, title.
    missingId: {
      id = R.id.step_guide_back;
      ImageView stepGuideBack = rootView.findViewById(id);
      if (stepGuideBack == null) {
        break missingId;
      }

      id = R.id.step_guide_recycler;
      RecyclerView stepGuideRecycler = rootView.findViewById(id);
      if (stepGuideRecycler == null) {
        break missingId;
      }

      id = R.id.step_guide_title;
      TextView stepGuideTitle = rootView.findViewById(id);
      if (stepGuideTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new ComponentStepFiveGuideViewBinding((ConstraintLayout) rootView, stepGuideBack,
          stepGuideRecycler, stepGuideTitle);
    }
    // Reached only after a break. The message is the value from StringCrypto.encrypt followed by
    // the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
