package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the app's mapper (which in turn
 * lists the base adapters' mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ps.ooredoo.danden.DataBinderMapperImpl());
  }
}
