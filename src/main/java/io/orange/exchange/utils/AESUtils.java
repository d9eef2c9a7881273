/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. Both encrypt and decrypt turn the key string into a raw key through toKeySpec
 * and use the one IV held in the iv field, so text can only be read back by decrypt with the same
 * key string. Plaintext goes from UTF-8 bytes through the cipher to Base64, and decrypt reverses
 * those steps. generateKey supplies a random key string, and runDemo shows a round trip.
 */
package io.orange.exchange.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES(密码学中的高级加密标准,Rijndael加密法)加密/解密
 */
public class AESUtils {
    private static final String algorithm = "AES";
    private static final String transformation = "AES/CBC/PKCS5Padding";

    /**
     * CBC needs a 16-byte IV. getBytes() uses the platform default charset, so this string must
     * encode to exactly 16 bytes or cipher.init throws.
     */
    private static String iv = "btceoseth_abc-og";

    public static byte[] decodeBase64(String input) throws IOException {
        return new BASE64Decoder().decodeBuffer(input);
    }

    public static String encodeBase64(byte[] input) {
        return new BASE64Encoder().encode(input);
    }

    /**
     * AES解密(CBC)
     */
    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec iv_  = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, toKeySpec(key), iv_);
            // The Base64 text is decoded before decryption. Bad Base64, a wrong key or broken
            // padding throws here, and the method then returns null instead of propagating.
            byte[] result = cipher.doFinal(decodeBase64(content));
            return new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES加密(CBC)
     */
    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        // Unlike decrypt, this method lets every failure propagate to the caller. The UTF-8 here
        // matches the decoding in decrypt.
        byte[] byContent = content.getBytes("utf-8");
        IvParameterSpec iv_ = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, toKeySpec(key), iv_);

        return encodeBase64(cipher.doFinal(byContent));
    }

    public static String generateKey() {
        return TradeNoUtil.randomString(16);
    }

    private static SecretKeySpec toKeySpec(String content) {
        try {
            // The key string's default-charset bytes become the raw AES key, so they must number
            // 16, 24 or 32. An empty or null key throws here and yields null, and cipher.init then
            // rejects that null key.
            byte[] byContent = content.getBytes();
            return new SecretKeySpec(byContent, algorithm);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 指定seed生成128位的key
     */
    private static SecretKeySpec generateSeededKey(String seed) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.setSeed(seed.getBytes());
            keyGenerator.init(128, secureRandom);
            SecretKey secretKey = keyGenerator.generateKey();
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, algorithm);
            return key;
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        }
        return null;
    }

    public static void runDemo(String args[]) {
        String key = AESUtils.generateKey();
        try {
            String enval = AESUtils.encrypt("12345678", key);
            String dnval = decrypt(enval, key);
            System.out.println("key:" + key + ",enval:" + enval);
            System.out.println("dnval:" + dnval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
