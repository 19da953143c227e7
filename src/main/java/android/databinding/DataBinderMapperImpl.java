package android.databinding;

/**
 * The mapper DataBindingUtil starts from: it merges the mapper of every module of the app. The
 * modules that are not built yet are named by package (MergedDataBinderMapper adds
 * ".DataBinderMapperImpl") and joined when they are found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * This library's mapper is referenced by class, so it is always merged in.
   */
  DataBinderMapperImpl() {
    addMapper(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    addMapper("cn.garnetro.login");
    addMapper("com.norlaro.module.mattermanage");
    addMapper("com.norlaro.matter");
  }
}
