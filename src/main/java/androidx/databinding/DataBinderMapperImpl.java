/*
 * The single addMapper call is the only mapper this merged mapper starts with.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name; the data-binding compiler writes it for
 * the application module. It hands every layout to the app's mapper, which collects the mappers of
 * the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrirel.model.DataBinderMapperImpl());
  }
}
