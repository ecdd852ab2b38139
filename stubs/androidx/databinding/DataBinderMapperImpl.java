// Stand-in for the class the data-binding compiler writes for the app (the build runs no such compiler): the
// app's root mapper, which hands layouts to the mappers of the project's packages that the first commit holds.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrerix.education.DataBinderMapperImpl());
        addMapper(new com.torrerix.tool.DataBinderMapperImpl());
    }
}
