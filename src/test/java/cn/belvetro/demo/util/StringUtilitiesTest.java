/*
 * Round-trip checks for the string helpers: AES encryption of mixed Chinese and ASCII text, and
 * XOR-to-hex encoding read back by StrGuard, plus null, empty and unreadable inputs.
 */
package cn.belvetro.demo.util;

import cn.lorvinix.library.util.BinaryStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StringUtilitiesTest {

    @Test
    public void cipherRoundTripGivesBackTheText() throws Exception {
        String text = "久坐一小时，起来走走 ok";
        String encrypted = AesUtils.encrypt(text);
        assertNotEquals(text, encrypted);
        assertEquals(text, AesUtils.decrypt(encrypted));
        // Null input gives null, and an empty string decrypts to an empty string instead of
        // throwing.
        assertNull(AesUtils.encrypt(null));
        assertEquals("", AesUtils.decrypt(""));
    }

    @Test
    public void xorHexRoundTripAndBadInput() {
        String text = "提醒 reminder";
        assertEquals(text, StrGuard.decode(BinaryStringUtils.binaryXor(text, (byte) 42)));
        // 'A' is 0x41 and XOR 1 gives 0x40, written as the two hex digits "40".
        assertEquals("40", BinaryStringUtils.binaryXor("A", (byte) 1));
        // The odd-length "abc" and the non-hex "zz" both give null.
        assertNull(BinaryStringUtils.binaryUnxor("abc", (byte) 42));
        assertNull(BinaryStringUtils.binaryUnxor("zz", (byte) 42));
        assertNull(BinaryStringUtils.binaryUnxor(null, (byte) 42));
    }
}
