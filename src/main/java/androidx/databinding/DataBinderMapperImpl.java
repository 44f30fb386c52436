package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil instantiates: it merges the app module's mapper, which in
 * turn names the mappers of the libraries and of the core module as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennerio.wallet.DataBinderMapperImpl());
  }
}
