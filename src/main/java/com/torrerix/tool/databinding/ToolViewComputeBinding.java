/*
 * Gives typed access to the four child views of the tool_view_compute layout, whose root is a
 * LinearLayoutCompat. inflate builds the view tree and passes its root to bind. bind resolves the
 * children by id in a fixed order and stores them through the private constructor. If any child is
 * absent, bind throws a NullPointerException naming the first one not found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewComputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvReturn;

  private ToolViewComputeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvReturn) {
    this.root = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.tvList = tvList;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the root stays the layout's own
    // LinearLayoutCompat, which bind then casts. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tool_view_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewComputeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break leaves id holding that view's id, so only the first missing view
    // is reported, even if later ones are also absent.
    missingId: {
      id = R.id.layout;
      LinearLayoutCompat layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_list;
      AppCompatTextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_return;
      AppCompatTextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root
      // throws ClassCastException.
      return new ToolViewComputeBinding((LinearLayoutCompat) rootView, layout, recyclerView, tvList,
          tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
                .concat(missingId));
  }
}
