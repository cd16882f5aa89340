// Replacement written for this project's local build: stands in for the unserved native crypto
// library mobile30.Mobile30. secp256k1 ECIES and AES-256-GCM in the formats fixed for this build.
package mobile30;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public final class Mobile30 {
    private static final X9ECParameters K1 = CustomNamedCurves.getByName("secp256k1");
    private static final SecureRandom RND = new SecureRandom();
    private static final String BAD_KEY = "invalid key", DEC_FAIL = "decryption failed";

    private Mobile30() {
    }

    public static byte[] eccEncryptByte(byte[] data, String pubKey) throws Exception {
        ECPoint pub;
        try {
            pub = K1.getCurve().decodePoint(Hex.decode(pubKey));
        } catch (RuntimeException e) {
            throw new Exception(BAD_KEY, e);
        }
        BigInteger k = BigIntegers.createRandomInRange(BigInteger.ONE, K1.getN().subtract(BigInteger.ONE), RND);
        byte[] eph = K1.getG().multiply(k).getEncoded(true), ct = seal(shared(pub, k), data);
        byte[] out = Arrays.copyOf(eph, eph.length + ct.length);
        System.arraycopy(ct, 0, out, eph.length, ct.length);
        return out;
    }

    public static byte[] eccDecryptByte(byte[] data, String priKey) throws Exception {
        BigInteger d;
        try {
            d = new BigInteger(1, Hex.decode(priKey));
        } catch (RuntimeException e) {
            throw new Exception(BAD_KEY, e);
        }
        if (d.signum() == 0 || d.compareTo(K1.getN()) >= 0) throw new Exception(BAD_KEY);
        byte[] key;
        try {
            key = shared(K1.getCurve().decodePoint(Arrays.copyOf(data, 33)), d);
        } catch (RuntimeException e) {
            throw new Exception(DEC_FAIL, e);
        }
        return open(key, Arrays.copyOfRange(data, 33, data.length));
    }

    public static String eccEncrypt(String data, String pubKey) throws Exception {
        return Base64.toBase64String(eccEncryptByte(data.getBytes(StandardCharsets.UTF_8), pubKey));
    }

    public static String eccDecrypt(String data, String priKey) throws Exception {
        return new String(eccDecryptByte(unbase64(data), priKey), StandardCharsets.UTF_8);
    }

    public static byte[] aesEncryptByte(byte[] data, String key) throws Exception {
        return seal(sha256(key.getBytes(StandardCharsets.UTF_8)), data);
    }

    public static byte[] aesDecryptByte(byte[] data, String key) throws Exception {
        return open(sha256(key.getBytes(StandardCharsets.UTF_8)), data);
    }

    public static String aesEncrypt(String data, String key) throws Exception {
        return Base64.toBase64String(aesEncryptByte(data.getBytes(StandardCharsets.UTF_8), key));
    }

    public static String aesDecrypt(String data, String key) throws Exception {
        return new String(aesDecryptByte(unbase64(data), key), StandardCharsets.UTF_8);
    }

    public static String imPriKeyDecrypt(String encPriKey, String token) throws Exception {
        return aesDecrypt(encPriKey, token);
    }

    public static String signV4(String json, String keyHex) throws Exception {
        return eccEncrypt(json, keyHex);
    }

    public static boolean checkAddrMD5(long id, String btc, String eth, String tron) throws Exception {
        String e = md5hex("ETH:" + id), t = md5hex("TRON:" + id);
        // An MD5 hex has 32 digits; the 33 after "T" are those 32 plus the first one again.
        return ("1" + md5hex("BTC:" + id)).equals(btc) && ("0x" + e + e.substring(0, 8)).equals(eth)
                && ("T" + t + t.charAt(0)).equals(tron);
    }

    public static String messageLangValue(String message, String lang) {
        boolean zh = "ZH".equalsIgnoreCase(lang);
        if (DEC_FAIL.equals(message)) return zh ? "解密失败" : "Decryption failed";
        if (BAD_KEY.equals(message)) return zh ? "密钥无效" : "Invalid key";
        if (message == null) return zh ? "未知错误" : "Unknown error";
        return message;
    }

    private static byte[] shared(ECPoint p, BigInteger d) throws Exception {
        return sha256(p.multiply(d).normalize().getAffineXCoord().getEncoded());
    }

    private static byte[] seal(byte[] key, byte[] data) throws Exception {
        byte[] iv = new byte[12];
        RND.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] ct = c.doFinal(data), out = Arrays.copyOf(iv, 12 + ct.length);
        System.arraycopy(ct, 0, out, 12, ct.length);
        return out;
    }

    private static byte[] open(byte[] key, byte[] data) throws Exception {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return c.doFinal(data, 12, data.length - 12);
        } catch (Exception e) {
            throw new Exception(DEC_FAIL, e);
        }
    }

    private static byte[] unbase64(String s) throws Exception {
        try {
            return Base64.decode(s);
        } catch (RuntimeException e) {
            throw new Exception(DEC_FAIL, e);
        }
    }

    private static byte[] sha256(byte[] b) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(b);
    }

    private static String md5hex(String s) throws Exception {
        return Hex.toHexString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }
}
