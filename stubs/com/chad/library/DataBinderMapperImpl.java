// Stand-in for the mapper the data-binding compiler writes for BRVAH (the build runs no such compiler): a library
// with no binding layouts gets a mapper that maps nothing, as the base adapters' one does.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
