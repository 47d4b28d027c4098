/*
 * Integer ids for the data-binding variables, _all as 0 and data as 1.
 */
package cn.lorvinix.library;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
