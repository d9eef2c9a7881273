package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the Android Gradle plugin would have generated it): it hands
 * each layout on to the app's own io.orange.exchange.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.orange.exchange.DataBinderMapperImpl());
  }
}
