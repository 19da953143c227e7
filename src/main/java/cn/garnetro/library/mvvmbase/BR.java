/*
 * Holds this module's data-binding variable ids; there is only the catch-all id 0.
 */
package cn.garnetro.library.mvvmbase;

public class BR {
  public static final int _all = 0;
}
