/*
 * Encrypts strings with DES or triple DES in CBC mode with PKCS5 padding and returns Base64
 * output, either as Base64 bytes or as the lowercase hex of the Base64 text. Each method builds
 * its key through SecretKeyFactory and sets up a new Cipher on every call, so no cipher state is
 * shared between calls.
 */
package io.orange.exchange.utils;

import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {
    private final static String DEFAULT_KEY = "12345678"; //key值

    /**
     * DES加密
     */
    private static final String ALGORITHM_DES = "DES";
    private static final String TRANSFORM_DES = "DES/CBC/PKCS5Padding";
    private static final String ENCODING_UTF8_LOWER = "utf-8";
    private static final String EMPTY_IV = "";

    /**
     * desede加密
     */
    private static final String ALGORITHM_DESEDE = "DESede";
    private static final String TRANSFORM_DESEDE = "DESede/CBC/PKCS5Padding";
    private static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Key and plaintext are both read as UTF-8. DESKeySpec uses the first 8 key bytes and throws
     * if fewer are given. The returned bytes are Base64 text in the DEFAULT flavour, which wraps
     * long output and ends with a newline.
     */
    public static byte[] encryptDes(String data, String password) throws Exception {
        DESKeySpec deskey = new DESKeySpec(password.getBytes(ENCODING_UTF8));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DES);
        SecretKey secretKey = keyFactory.generateSecret(deskey);
        IvParameterSpec iv = new IvParameterSpec(EMPTY_IV.getBytes(ENCODING_UTF8));
        Cipher cipher = Cipher.getInstance(TRANSFORM_DES);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] bEncrypt = cipher.doFinal(data.getBytes(ENCODING_UTF8));
        byte[] bEncode = Base64.encode(bEncrypt, Base64.DEFAULT);
        return bEncode;
    }


    /**
     * Any exception is caught and turned into a null result, so callers must check for null
     * instead of catching.
     */
    public static String encryptDesEdeHex(String plain, Boolean urlEncode) {
        try {
            DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(EMPTY_IV.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("desede")
                    .generateSecret(desEdeKeySpec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(EMPTY_IV.getBytes()));
            byte[] data = cipher.doFinal(plain.getBytes(ENCODING_UTF8_LOWER));
            // Line breaks from the DEFAULT Base64 flavour are stripped before hex conversion. For
            // example, 16 cipher bytes give 24 Base64 characters, then 48 lowercase hex digits.
            String base64 = Base64.encodeToString(data, 0)
                    .replaceAll("[\r\n]", "");
            return ConvertUtils.bytes2HexString(base64.getBytes()).toLowerCase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a DES key from the UTF-8 bytes of the given text, the same way encryptDes does
     * inline.
     */
    private static Key buildDesKey(String p) throws Exception {
        DESKeySpec dks = new DESKeySpec(p.getBytes("utf-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(dks);
        return key;
    }
}
