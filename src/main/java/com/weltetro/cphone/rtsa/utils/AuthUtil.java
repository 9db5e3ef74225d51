/*
 * Builds a request signature by joining the app id, pod id, secret id and timestamp with '+',
 * signing that string with HMAC-SHA256 under the secret key, and returning the digest as lowercase
 * hex. getAuth is the entry point; hmacSha256 can also be called on its own.
 */
package com.weltetro.cphone.rtsa.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AuthUtil {
    private static final String TAG = "AuthUtil";

    public static String getAuth(String appId, String secretId, String podId, long timeStamp, String secretKey) {
        // The argument order changes here: getAuth takes secretId before podId but passes podId
        // first, so the signed text is appId+podId+secretId+timeStamp.
        return getSignatureLocal(appId, podId, secretId, timeStamp, secretKey);
    }

    private static String getSignatureLocal(String appId, String podId, String secretId, long timeStamp, String secretKey) {
        final String signKey = appId + "+" + podId + "+" + secretId + "+" + timeStamp;
        return hmacSha256(secretKey, signKey);
    }

    /**
     * 使用加密算法HmacSHA256 加密
     *
     * @param secret secret
     * @param data   data
     */
    public static String hmacSha256(String secret, String data) {
        return hmacSha(secret, data, "HmacSHA256");
    }

    private static String hmacSha(String secret, String data, String algorithm) {
        try {
            // Key and data are both encoded as UTF-8, and any checked failure is rethrown
            // unchecked.
            SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes("UTF-8"), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(keySpec);
            byte[] macBytes = mac.doFinal(data.getBytes("UTF-8"));
            byte[] hexArray = {
                    (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                    (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
            };
            byte[] hexChars = new byte[macBytes.length * 2];
            int v;
            for (int j = 0; j < macBytes.length; j++) {
                // Masking with 0xFF turns the signed byte into 0–255, and the high and low four
                // bits then pick hex digits, so 0xA7 becomes 'a','7' and a 32-byte digest becomes
                // 64 characters.
                v = macBytes[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
