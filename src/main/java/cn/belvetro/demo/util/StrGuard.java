/*
 * Static helper that passes a string through binaryUnxor with the fixed key 42.
 */
package cn.belvetro.demo.util;

import cn.lorvinix.library.util.BinaryStringUtils;

public final class StrGuard {
    private static final byte KEY = 42;
    private StrGuard() {}
    public static String decode(String encoded) { return BinaryStringUtils.binaryUnxor(encoded, KEY); }
}
