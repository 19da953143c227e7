/*
 * Integer ids naming the bindable variables that binding classes look up.
 */
package cn.garnetro.login;

public class BR {
  public static final int _all = 0;

  public static final int number = 1;

  public static final int viewModel = 2;

  public static final int extra = 3;
}
