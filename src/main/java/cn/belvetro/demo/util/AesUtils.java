/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key and IV are
 * rebuilt on each call from the hex constants through binaryUnxor with XOR_KEY and used as UTF-8
 * bytes. Ciphertext travels as Base64: encrypt emits it without line breaks, and decrypt reads it
 * with the default flags.
 */
package cn.belvetro.demo.util;

import android.util.Base64;

import cn.lorvinix.library.util.BinaryStringUtils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String TRANSFORM = "AES/CBC/PKCS5Padding";
    private static final byte XOR_KEY = 42;
    private static final String KEY_HEX = "49631f7c1c687e787f44505a5040446c";  // AES密钥
    private static final String IV_HEX  = "664f5f494b586d427e484e1f695c4b1b";  // 初始向量

    public static String decrypt(String ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Null or empty input is returned unchanged, so an empty string never reaches Base64 or
        // the cipher.
        if (ciphertext == null || ciphertext.isEmpty()) {
            return ciphertext;
        }
        byte[] encryptedBytes = Base64.decode(ciphertext, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(TRANSFORM);
        // The UTF-8 bytes of the unxored text form the key; AES needs 16, 24 or 32 of them, or
        // init throws InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(BinaryStringUtils.binaryUnxor(KEY_HEX,XOR_KEY).getBytes(StandardCharsets.UTF_8), "AES");
        // The IV must come to exactly 16 bytes, the AES block size, or init rejects it.
        IvParameterSpec ivSpec = new IvParameterSpec(BinaryStringUtils.binaryUnxor(IV_HEX,XOR_KEY).getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // A wrong key or IV, or corrupted input, usually surfaces here as BadPaddingException.
        byte[] plainBytes = cipher.doFinal(encryptedBytes);
        return new String(plainBytes, StandardCharsets.UTF_8);
    }

    public static String encrypt(String plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Unlike decrypt, an empty string is encrypted: 16 padding bytes, giving 24 Base64
        // characters.
        if (plaintext == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORM);
        SecretKeySpec keySpec = new SecretKeySpec(BinaryStringUtils.binaryUnxor(KEY_HEX,XOR_KEY).getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(BinaryStringUtils.binaryUnxor(IV_HEX,XOR_KEY).getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encryptedBytes = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }
}
