/*
 * Binds the views of the tool_activity_add_photo layout to typed final fields, so callers reach
 * them directly instead of calling findViewById again. Callers get an instance either from
 * inflate, which inflates the layout and passes its root to bind, or from bind on a view that is
 * already inflated. bind looks up the twenty-one child ids in a fixed order, building the binding
 * only when all are present and otherwise throwing with the name of the first absent id. Once
 * built, an instance never changes; getRoot hands back the root view that bind received, which
 * must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.torrerix.tool.view.ScrollTravelPhotoView;

import unnamed.StringCrypto;

public final class ToolActivityAddPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * changing addGroup, deleteGroup or detailGroup switches several views at once.
   */
  @NonNull
  public final Group addGroup;

  @NonNull
  public final RoundEditText addressEt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView cityTv2;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final RoundTextView finish;

  @NonNull
  public final RoundEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView permission;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollTravelPhotoView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RoundTextView titleTv2;

  /**
   * Private, so instances come only from bind, which supplies each view only after checking that
   * it is non-null.
   */
  private ToolActivityAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addButton, @NonNull Group addGroup, @NonNull RoundEditText addressEt,
      @NonNull TextView addressTv, @NonNull ImageView back, @NonNull RoundTextView cancel,
      @NonNull RoundTextView cityTv2, @NonNull RoundTextView delete, @NonNull Group deleteGroup,
      @NonNull Group detailGroup, @NonNull RoundTextView edit, @NonNull RoundTextView finish,
      @NonNull RoundEditText nameEt, @NonNull TextView nameTv, @NonNull TextView permission,
      @NonNull RecyclerView photoRecycler, @NonNull RecyclerView recycler,
      @NonNull ScrollTravelPhotoView scrollView, @NonNull TextView title, @NonNull TextView titleTv,
      @NonNull RoundTextView titleTv2) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addGroup = addGroup;
    this.addressEt = addressEt;
    this.addressTv = addressTv;
    this.back = back;
    this.cancel = cancel;
    this.cityTv2 = cityTv2;
    this.delete = delete;
    this.deleteGroup = deleteGroup;
    this.detailGroup = detailGroup;
    this.edit = edit;
    this.finish = finish;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.permission = permission;
    this.photoRecycler = photoRecycler;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.title = title;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment the root gets no parent-derived layout params and stays
    // detached until the caller places it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.tool_activity_add_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityAddPhotoBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the id that was not found.
    missingId: {
      id = R.id.add_button;
      // findViewById searches rootView and its descendants; a view found under this id but of an
      // incompatible type fails with ClassCastException at the assignment rather than taking the
      // null path.
      AddButtonView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_group;
      Group addGroup = rootView.findViewById(id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.address_et;
      RoundEditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city_tv2;
      RoundTextView cityTv2 = rootView.findViewById(id);
      if (cityTv2 == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_group;
      Group deleteGroup = rootView.findViewById(id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.detail_group;
      Group detailGroup = rootView.findViewById(id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.finish;
      RoundTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.name_et;
      RoundEditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = rootView.findViewById(id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollTravelPhotoView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      RoundTextView titleTv2 = rootView.findViewById(id);
      if (titleTv2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast also requires the root itself
      // to be a ConstraintLayout.
      return new ToolActivityAddPhotoBinding((ConstraintLayout) rootView, addButton, addGroup,
          addressEt, addressTv, back, cancel, cityTv2, delete, deleteGroup, detailGroup, edit,
          finish, nameEt, nameTv, permission, photoRecycler, recycler, scrollView, title, titleTv,
          titleTv2);
    }
    // getResourceName gives the package:type/entry form of id; if recycler is absent, for example,
    // every lookup through photo_recycler succeeds and the reported name is that of R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.encrypt result followed directly by that resource name,
    // thrown as a NullPointerException.
    throw new NullPointerException(StringCrypto.encrypt("")
                                                                               .concat(missingId));
  }
}
