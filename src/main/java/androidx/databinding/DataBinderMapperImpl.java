package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start-up: it joins the app's own mapper (and, through its
 * dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galdevel.volbooster.volumechange.DataBinderMapperImpl());
  }
}
