/*
 * Single-byte XOR encoding of text to and from hex strings. binaryXor XORs each UTF-8 byte of the
 * text with the key and writes two lower-case hex digits per byte. binaryUnxor strips whitespace,
 * parses the hex back into bytes and applies the same XOR, which undoes itself, then decodes the
 * result as UTF-8. Null input or malformed hex returns null instead of throwing.
 */
package cn.lorvinix.library.util;

import java.nio.charset.StandardCharsets;

public class BinaryStringUtils {

    /**
     * 16进制对应的 String 字符串，先转成字节数组然后在异或
     */
    public static String binaryUnxor(String binaryString, byte key) {
        if (binaryString == null) {
            return null;
        }
        // 将16进制字符串转换为字节数组
        byte[] bytes = hexToBytes(binaryString);
        if (bytes == null) {
            return null;
        }
        // 通过异或的方式将16进制的字节数据恢复为原始数据
        byte[] original = xor(bytes, key);
        // 将字节数据转换为字符串
        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 异或，然后将异或结果转为 16 进制串
     */
    public static String binaryXor(String data, byte key) {
        if (data == null) {
            return null;
        }
        // Example: "A" is byte 0x41, and with key 0x20 it becomes 0x61, written as "61".
        return bytesToHex(xor(data.getBytes(StandardCharsets.UTF_8), key));
    }

    /**
     * 二进制字节流转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // 将字节转为 16 进制字符串 0~255 的字节最少两个字符位
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 将十六进制字符串转换为二进制字节流
     */
    private static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        // 去除空字符
        hex = hex.replaceAll("\\s+", "");
        int length = hex.length();
        // 奇数个字符无法转为字节流
        if (length % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // 拼接出字节的高四位和低四位
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            // 十六进制转字节数字时的特殊处理
            if (high == -1 || low == -1) {
                return null;
            }
            // Example: "7f" gives high 7 and low 15, so (7 << 4) + 15 = 127; "ff" gives 255, which
            // is stored as byte -1.
            bytes[i / 2] = (byte) ((high << 4) + low);
        }

        return bytes;
    }

    /**
     * 字节和异或
     */
    private static byte[] xor(byte[] input, byte key) {
        if (input == null) {
            return null;
        }
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // 使用异或进行加密
            output[i] = (byte) (input[i] ^ key);
        }
        return output;
    }
}
