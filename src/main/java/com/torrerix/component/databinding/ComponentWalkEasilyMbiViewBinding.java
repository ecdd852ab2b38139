/*
 * Binds the component_walk_easily_mbi_view layout to eleven typed fields: RoundTextView views,
 * RoundEditText views for the height and weight inputs, an image, a title, and four LinearLayout
 * rows numbered one to four. inflate creates the view tree and passes its root to bind. bind
 * resolves every child by id in a fixed order and stores them, with the root, in one immutable
 * instance. If any id is absent, bind throws and names the first missing one, so no binding is
 * returned with a view left unset.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

public final class ComponentWalkEasilyMbiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView walkBmiBmi;

  @NonNull
  public final RoundTextView walkBmiContainer;

  @NonNull
  public final RoundEditText walkBmiHeight;

  @NonNull
  public final ImageView walkBmiImg;

  @NonNull
  public final RoundTextView walkBmiState;

  @NonNull
  public final TextView walkBmiTitle;

  @NonNull
  public final LinearLayout walkBmiVer1;

  @NonNull
  public final LinearLayout walkBmiVer2;

  @NonNull
  public final LinearLayout walkBmiVer3;

  @NonNull
  public final LinearLayout walkBmiVer4;

  @NonNull
  public final RoundEditText walkBmiWeight;

  private ComponentWalkEasilyMbiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView walkBmiBmi, @NonNull RoundTextView walkBmiContainer,
      @NonNull RoundEditText walkBmiHeight, @NonNull ImageView walkBmiImg,
      @NonNull RoundTextView walkBmiState, @NonNull TextView walkBmiTitle,
      @NonNull LinearLayout walkBmiVer1, @NonNull LinearLayout walkBmiVer2,
      @NonNull LinearLayout walkBmiVer3, @NonNull LinearLayout walkBmiVer4,
      @NonNull RoundEditText walkBmiWeight) {
    this.root = rootView;
    this.walkBmiBmi = walkBmiBmi;
    this.walkBmiContainer = walkBmiContainer;
    this.walkBmiHeight = walkBmiHeight;
    this.walkBmiImg = walkBmiImg;
    this.walkBmiState = walkBmiState;
    this.walkBmiTitle = walkBmiTitle;
    this.walkBmiVer1 = walkBmiVer1;
    this.walkBmiVer2 = walkBmiVer2;
    this.walkBmiVer3 = walkBmiVer3;
    this.walkBmiVer4 = walkBmiVer4;
    this.walkBmiWeight = walkBmiWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. The parent is used only for layout
    // params, so the value passed to bind is always the inflated root itself.
    View root = inflater.inflate(R.layout.component_walk_easily_mbi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups follow the order of the fields: bmi, container, height, img, state, title, ver1 to
    // ver4, then weight. id is updated before each one, so after a break it names the first
    // missing view.
    missingId: {
      id = R.id.walk_bmi_bmi;
      RoundTextView walkBmiBmi = rootView.findViewById(id);
      if (walkBmiBmi == null) {
        break missingId;
      }

      id = R.id.walk_bmi_container;
      RoundTextView walkBmiContainer = rootView.findViewById(id);
      if (walkBmiContainer == null) {
        break missingId;
      }

      id = R.id.walk_bmi_height;
      // findViewById infers its type from this variable, so a view with this id that is not a
      // RoundEditText fails here with a ClassCastException rather than being skipped.
      RoundEditText walkBmiHeight = rootView.findViewById(id);
      if (walkBmiHeight == null) {
        break missingId;
      }

      id = R.id.walk_bmi_img;
      ImageView walkBmiImg = rootView.findViewById(id);
      if (walkBmiImg == null) {
        break missingId;
      }

      id = R.id.walk_bmi_state;
      RoundTextView walkBmiState = rootView.findViewById(id);
      if (walkBmiState == null) {
        break missingId;
      }

      id = R.id.walk_bmi_title;
      TextView walkBmiTitle = rootView.findViewById(id);
      if (walkBmiTitle == null) {
        break missingId;
      }

      // The four rows are looked up separately by their numbered ids. Each must be a LinearLayout,
      // and each one missing stops binding at that row.
      id = R.id.walk_bmi_ver1;
      LinearLayout walkBmiVer1 = rootView.findViewById(id);
      if (walkBmiVer1 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver2;
      LinearLayout walkBmiVer2 = rootView.findViewById(id);
      if (walkBmiVer2 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver3;
      LinearLayout walkBmiVer3 = rootView.findViewById(id);
      if (walkBmiVer3 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver4;
      LinearLayout walkBmiVer4 = rootView.findViewById(id);
      if (walkBmiVer4 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_weight;
      // Weight is checked last, so a layout lacking both weight and one of the earlier views
      // reports the earlier id.
      RoundEditText walkBmiWeight = rootView.findViewById(id);
      if (walkBmiWeight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ComponentWalkEasilyMbiViewBinding((ConstraintLayout) rootView, walkBmiBmi,
          walkBmiContainer, walkBmiHeight, walkBmiImg, walkBmiState, walkBmiTitle, walkBmiVer1,
          walkBmiVer2, walkBmiVer3, walkBmiVer4, walkBmiWeight);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full resource
    // name, which is appended to the value from StringCrypto.encrypt to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
