package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; DataBindingUtil instantiates this class by name.
 * It merges the app's mapper, which in turn adds the mapper of the data-binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alviria.DataBinderMapperImpl());
  }
}
