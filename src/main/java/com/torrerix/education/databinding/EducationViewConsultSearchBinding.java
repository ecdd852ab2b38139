/*
 * Binds the views of the education_view_consult_search layout to typed final fields, so callers
 * reach the search bar, list, pager and title without doing their own lookups. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind resolves seven child ids in a
 * fixed order and either builds the binding or throws, naming the first id it did not find. The
 * private constructor sets the fields once, and the binding keeps no other state.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewConsultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RoundConstraintLayout searchLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private EducationViewConsultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull RoundTextView searchBt, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RoundConstraintLayout searchLayout,
      @NonNull TextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.recyclerView = recycler;
    this.searchButton = searchBt;
    this.searchEditText = searchEt;
    this.searchIcon = searchIv;
    this.searchLayout = searchLayout;
    this.titleText = title;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewConsultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewConsultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // the parent, which bind needs. A non-null parent still supplies layout params, and attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.education_view_consult_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewConsultSearchBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recycler;
      // findViewById checks the root and its descendants. The generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException instead
      // of reaching the missing-id path.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bt;
      RoundTextView searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RoundConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new EducationViewConsultSearchBinding((ConstraintLayout) rootView, recycler, searchBt,
          searchEt, searchIv, searchLayout, title, viewpager);
    }
    // Only reached through a break, so id holds the first id in lookup order that was absent.
    // getResourceName turns it into its full resource name; for example, if recycler exists but
    // search_bt does not, the message ends with search_bt's name.
    String missingId = StringCrypto.encrypt("")
        .concat(rootView.getResources().getResourceName(id));
    // Throwing here, rather than returning a binding with null fields, keeps every @NonNull field
    // backed by a real view.
    throw new NullPointerException(missingId);
  }
}
