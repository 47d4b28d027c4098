/*
 * Integer ids for binding properties, which DataBinderMapperImpl maps back to names.
 */
package cn.belvetro.demo;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;
}
