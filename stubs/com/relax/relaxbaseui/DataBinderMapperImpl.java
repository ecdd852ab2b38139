// Stand-in for the mapper the data-binding compiler writes for the relax base UI library (not served; the build runs
// no such compiler): a library with no binding layouts gets a mapper that maps nothing, as the base adapters' one does.
package com.relax.relaxbaseui;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
