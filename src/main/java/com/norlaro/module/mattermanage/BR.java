/*
 * Integer ids for bindable names; DataBinderMapperImpl's InnerBrLookup turns them back into names.
 */
package com.norlaro.module.mattermanage;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int model = 2;

  public static final int item = 3;
}
