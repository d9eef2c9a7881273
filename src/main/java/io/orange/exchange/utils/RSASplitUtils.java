/*
 * RSA public-key helper. The constructor parses a Base64 X.509 public key, and verify, encrypt and
 * decrypt all use that one key. encrypt and decrypt run RSA/ECB/PKCS1Padding through
 * doCipherBlocks, which splits input longer than one RSA block into chunks and joins the per-chunk
 * outputs. Static helpers convert Base64, parse JSON into a map, and Base64-encode keys taken from
 * a map under fixed names. Failures are rethrown as RuntimeException whose message includes the
 * input.
 */
package io.orange.exchange.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

public class RSASplitUtils {

    public static final String charsetName = "UTF-8";

    public static final String rsaAlgorithm = "RSA";

    public static final String signAlgorithm = "SHA256WithRSA";

    /**
     * Base64 text in the same X.509 form that the constructor expects.
     */
    public static final String defaultPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs899MgGV8I97TZ1/M8PXVAeGThKLbXhWfD5jxOXBU3QTuyYbtwZtwBuJvzALpTFlQguZcApdihQ2GHVjFO4PYp58eGvieX9ufHwENh9CxLxLD1G+Jc6mAFPORIYTt45/RwP4OxLQmihpQhdqW5gXUnN94pdZyv+AHfNLi7s6SXwlHe+HaMCOBpl2DX2Ju42wkGQSDWp5Ncp1C3dfGSkHlxv5I2MvdqhV2R3ppKaPWXmZcJshauqrJiwWanyuLwNCWhnTXyO2LGXANjw8vbQsHT9lG2eqkxKRyooQtkJHqsYWmSwYoK3dJWVKM4zcu8nE+Mr+7j1RJ3139gwpOkvXdwIDAQAB";

    /**
     * Map keys read by encodePublicKey and encodePrivateKey; a map without the key yields null and
     * a NullPointerException on getEncoded.
     */
    private static final String publicKeyName="RSAPublicKey";
    private static final String privateKeyName="RSAPrivateKey";

    /**
     * Set once in the constructor and shared by verify, encrypt and decrypt; its modulus bit
     * length decides the chunk size.
     */
    private RSAPublicKey publicKey;

    public static byte[] decodeBase64(String key) throws IOException {
        return new BASE64Decoder().decodeBuffer(key);
    }

    public RSASplitUtils(String key) {
        try{
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The Base64 text is decoded to DER bytes and parsed as an X.509 SubjectPublicKeyInfo;
            // any failure is wrapped below.
            this.publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(decodeBase64(key)));
        }catch (Exception e){
            throw new RuntimeException("不支持的密钥", e);
        }
    }

    public static String encodeBase64(byte[] key) {
        BASE64Encoder base64Encoder = new BASE64Encoder();
        return base64Encoder.encode(key);
    }

    /*
     * 从json字符串转成map<String,Object>对象
     */
    public static Map<String, Object> parseJson(String json){
        // fastjson's JSONObject implements Map<String,Object>, so the parsed object is returned as
        // is.
        return JSON.parseObject(json);
    }

    public static String encodePrivateKey(Map<String, Key> keyMap) throws Exception{
        Key key = (Key)keyMap.get(privateKeyName);
        return encodeBase64(key.getEncoded());
    }

    public static String encodePublicKey(Map<String, Key> keyMap) throws Exception{
        Key key = (Key)keyMap.get(publicKeyName);
        return encodeBase64(key.getEncoded());
    }

    /**
     * 针对Cipher加解密的数据块最大支持的最大加解密串进行数据块的拆分
     *
     * @return byte[]
     */
    private static byte[] doCipherBlocks(Cipher cipher, int model, byte[] data, int keyBit) {
        // For a 2048-bit key, decrypt chunks are 256 bytes (one whole ciphertext block) and
        // encrypt chunks are 245 bytes, because PKCS#1 v1.5 padding takes 11 bytes.
        int blockSize = 0;
        if (model == Cipher.DECRYPT_MODE) {
            // 待解密的数据很可能过长,此处进行解密数据块的拆分
            blockSize = keyBit / 8;
        } else {
            // 待加密密数据很可能过长,此处进行加密数据块的拆分
            blockSize = keyBit / 8 - 11;
        }
        ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
        int index = 0;
        int remainLength = 0;
        byte[] result = null;
        // remainLength is the start offset of the current chunk. For 600 bytes in 245-byte chunks
        // the offsets are 0, 245 and 490, the last chunk is 110 bytes, and at 735 the loop ends.
        // Empty data runs no chunk and returns an empty array.
        while (data.length > (remainLength = index * blockSize)) {
            try {
                if (data.length - remainLength > blockSize) {
                    // Each doFinal resets the cipher, so every chunk is a separate RSA operation,
                    // and encryption adds one full modulus-sized block per chunk.
                    result = cipher.doFinal(data, remainLength, blockSize);
                } else {
                    result = cipher.doFinal(data, remainLength, data.length - remainLength);
                }
                outPutStream.write(result, 0, result.length);
                index++;
            } catch (Exception e) {
                // A failure in any chunk aborts the whole operation.
                throw new RuntimeException("加解密阀值为[" + blockSize + "]的数据时发生异常", e);
            }
        }
        result = outPutStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes are already copied out.
            outPutStream.close();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * <p>
     * 校验数字签名
     * </p>
     *
     * @param data 原始数据
     * @param sign 数字签名(BASE64编码)
     *
     * @return 签名是否有效
     */
    public boolean verify(String data, String sign){
        try{
            // Checks a SHA-256 RSA signature over the UTF-8 bytes of data. A mismatch returns
            // false, while a bad key or undecodable signature throws.
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initVerify(publicKey);
            signature.update(data.getBytes(charsetName));
            return signature.verify(decodeBase64(sign));
        }catch (Exception e){
            throw new RuntimeException("验签字符串[" + data + "]时遇到异常", e);
        }
    }

    /**
     * <p>
     * 公钥解密
     * </p>
     *
     * @param signData 已加密数据(BASE64编码)
     *
     * @return 解密后的字符串
     */
    public String decrypt(String signData){
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypting with the public key reverses an encryption made with the matching private
            // key.
            cipher.init(Cipher.DECRYPT_MODE, this.publicKey);
            byte[] signDataBytes = decodeBase64(signData);
            // The ciphertext is read in modulus-sized blocks, for example 256 bytes under a
            // 2048-bit key, and each block gives at most 245 plain bytes. The outputs are joined
            // before UTF-8 decoding.
            byte[] output = doCipherBlocks(cipher, Cipher.DECRYPT_MODE, signDataBytes, this.publicKey.getModulus().bitLength());
            return new String(output,charsetName);
        }catch (Exception e){
            throw new RuntimeException("解密字符串[" + signData + "]时遇到异常", e);
        }
    }

    public String encrypt(String data){
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(cipher.ENCRYPT_MODE, this.publicKey);
            // The output is Base64 of the joined blocks. For example, 600 bytes of text under a
            // 2048-bit key encrypt to 3 × 256 = 768 raw bytes.
            return encodeBase64(doCipherBlocks(cipher, Cipher.ENCRYPT_MODE, data.getBytes(charsetName), this.publicKey.getModulus().bitLength()));
        }catch (Exception e){
            throw new RuntimeException("加密字符串[" + data + "]时遇到异常", e);
        }
    }
}
