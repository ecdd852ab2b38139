// Stand-in for the mapper the data-binding compiler writes for the component part (the build runs no such compiler):
// the part has no binding layouts, so its mapper maps nothing, as the base adapters' one does.
package com.torrerix.component;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
