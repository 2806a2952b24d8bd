package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app module's mapper, which in turn
 * collects the databinding-adapters library mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's mapper; every layout lookup made through DataBindingUtil goes
    // through this single entry.
    addMapper(new hu.gallaren.mtv.DataBinderMapperImpl());
  }
}
