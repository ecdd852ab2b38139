/*
 * Data-binding mapper for this module. collectDependencies hands back four other mappers to be
 * queried as well, while the lookups here consult only local tables: layoutFlags and tagToLayoutId
 * are created empty, and BrIdNames fills in two names. The getDataBinder overloads return null
 * unless a flagged layout arrives without a view tag.
 */
package com.torrerix.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringCrypto;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id; SparseIntArray.get returns 0 for an absent key, so any id without an entry
   * counts as unflagged.
   */
  private static final SparseIntArray layoutFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrerix.component.DataBinderMapperImpl());
    result.add(new com.relax.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A flagged layout whose view has no tag was not inflated through data binding
    if (layoutFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringCrypto.encrypt(""));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked; a null or empty array skips the check and falls
    // through to null.
    if (views != null && views.length != 0 && layoutFlags.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException(StringCrypto.encrypt(""));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, and an unknown tag also maps to 0, so 0
    // stands for no layout.
    if (tag == null) {
      return 0;
    }

    final Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than the two keys put in BrIdNames.
    return BrIdNames.idToName.get(localId);
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> idToName = new SparseArray<String>(2);
    static {
      idToName.put(0, StringCrypto.encrypt(""));
      idToName.put(1, StringCrypto.encrypt(""));
    }

    private BrIdNames() {}
  }
}
