/*
 * Computes a one-shot hash of a byte array through MessageDigest, looked up by algorithm name.
 */
package com.valmeza.livingdetection.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Message digests by algorithm name. */
public class Digest {

    public enum DigestAlgorithm {
        MD5("MD5"),
        SHA1("SHA-1"),
        SHA256("SHA-256");

        private final String name;

        DigestAlgorithm(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Takes the standard algorithm name, such as DigestAlgorithm.SHA256.getName(), not the
     * constant's own name; an unknown name throws NoSuchAlgorithmException.
     */
    public static byte[] digest(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm).digest(data);
    }
}
