package android.databinding;

/**
 * The mapper DataBindingUtil starts from: it merges the mapper of every module of the app. The
 * modules that are not built yet are named by class and joined when they are found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    addMapper(new cn.garnetro.login.DataBinderMapperImpl());
    addMapper("com.norlaro.module.mattermanage.DataBinderMapperImpl");
    addMapper("com.norlaro.matter.DataBinderMapperImpl");
  }
}
