/*
 * Symmetric encryption for values kept on the device. Both public methods run the same helper in
 * opposite directions with one fixed key. Data from encryptMode therefore decrypts only through
 * decryptMode, and any error comes back as null rather than as an exception.
 */
package com.belnera.android.inc;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (DESede/ECB/PKCS5Padding) with the app's embedded 24-byte key. Used for the values
 * kept on the device (login record, Config row); callers store the result as Base64.
 */
public class DES3Utils {

    private static final String ALGORITHM = "DESede";
    /**
     * Triple DES takes a 24-byte key; encryption and decryption both use this same key.
     */
    private static final byte[] KEY = "BelneraWalletLocalStore!".getBytes();

    /** @return the encrypted bytes, or null on failure */
    public static byte[] encryptMode(byte[] src) {
        return doFinal(Cipher.ENCRYPT_MODE, src);
    }

    /** @return the decrypted bytes, or null on failure (wrong key, corrupt data) */
    public static byte[] decryptMode(byte[] src) {
        return doFinal(Cipher.DECRYPT_MODE, src);
    }

    /**
     * A new Cipher is built on every call, so calls share no cipher state; any failure, including
     * bad padding on decrypt, returns null, which callers must check for.
     */
    private static byte[] doFinal(int mode, byte[] src) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, ALGORITHM));
            return cipher.doFinal(src);
        } catch (Exception e) {
            return null;
        }
    }
}
