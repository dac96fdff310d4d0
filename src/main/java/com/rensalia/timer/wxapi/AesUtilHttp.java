/*
 * Encrypts and decrypts strings with Triple DES, carrying the ciphertext as Base64 text, and
 * computes MD5 hex digests for request signatures. The public methods catch every exception and
 * return an empty string, so a caller cannot tell a failure from empty input. Both directions
 * derive the same 24-byte key from DesKey through build3DesKey, so a peer can read a value only if
 * it pads or truncates the key the same way.
 */
package com.rensalia.timer.wxapi;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtilHttp {

    /**
     * AesUtilHttp类
     * 3DES加密解密工具
     */
    // 加密解密算法
    private final static String Algorithm = "DESede";
    // 执行转码操作(必须与前台加密密钥相同)
    private final static String DesKey = "YOUR_3DES_KEY";
    // 签名拼接KEY
    private final static String signKey = "YOUR_SIGN_KEY";

    /**
     * 加密
     */
    public static String set3DesString(String content) {
        String code = "";
        try {
            if (!TextUtils.isEmpty(content)) {
                // Base64.DEFAULT wraps long output into lines and adds a trailing newline, and
                // get3DesString decodes with the same flag. If encryptMode returns null, the
                // encoder throws and the catch leaves code empty.
                code = Base64.encodeToString(encryptMode(DesKey, content.getBytes("UTF-8")), Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 解密
     */
    public static String get3DesString(String code) {
        String body = "";
        try {
            if (!TextUtils.isEmpty(code)) {
                // A null from decryptMode, for example on a wrong key or damaged input, makes the
                // String constructor throw, and the catch then leaves body empty.
                byte[] bytes = decryptMode(DesKey, Base64.decode(code, Base64.DEFAULT));
                body = new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    //     加密
    private static byte[] encryptMode(String keyStr, byte[] input) {
        try {
            SecretKeySpec key = new SecretKeySpec(build3DesKey(keyStr), Algorithm);

            // No mode or padding is named, so the provider's default transformation for DESede
            // applies, and encryption and decryption must resolve it the same way.
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //     解密
    private static byte[] decryptMode(String keyStr, byte[] input) {
        try {
            SecretKeySpec key = new SecretKeySpec(build3DesKey(keyStr), Algorithm);

            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //     生成密钥
    private static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        byte[] key = new byte[24];
        byte[] temp = keyStr.getBytes("UTF-8");
        // Key bytes are zero-padded or truncated to exactly 24. A 10-byte key fills bytes 0-9 and
        // leaves 10-23 zero, while a 30-byte key keeps only its first 24.
        if (key.length > temp.length) {
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    /**
     * 以md5两次作为发送到后台的签名
     *
     * @param randomNum
     * @param appId
     */
    public static String getSign(int randomNum, String appId, String appSecret) {
        // 发送请求的sign = md5( md5(randomNum + appId + appSecret) + signKey)
        return strToMD5(strToMD5(randomNum + appId + appSecret) + signKey);
    }

    /*
     * 字符串转MD5
     * @param source
     * @return
     */
    public static String strToMD5(String source) {
        // A null source or a missing MD5 provider throws inside the try and leaves the empty
        // string as the result.
        String md5 = "";
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(source.getBytes());

            byte[] digest = md.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int var = digest[i];
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example,
                // byte -1 becomes 255 and prints as "ff".
                if (var < 0)
                    var += 256;
                // Values under 16 get a leading zero so each byte yields two hex digits and the
                // 16-byte digest always gives 32 characters; for example, 10 becomes "0a".
                if (var < 16)
                    hexString.append("0");
                hexString.append(Integer.toHexString(var));
            }
            md5 = hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }








}
