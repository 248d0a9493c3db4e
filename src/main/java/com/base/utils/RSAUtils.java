/*
 * Encrypts a string with an embedded RSA public key and returns the result as URL-encoded Base64.
 * encrypt decodes the Base64 key and builds a PublicKey with toPublicKey. It then encrypts the
 * content's bytes with RSA/ECB/PKCS1Padding, Base64-encodes the ciphertext without line breaks,
 * and URL-encodes that text.
 */
package com.base.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {

    private static String sTransformation = "RSA/ECB/PKCS1Padding";
    /**
     * Base64 of an X.509 SubjectPublicKeyInfo structure, which is the form X509EncodedKeySpec in
     * toPublicKey expects.
     */
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm/MSLS5pN3mkrmjpSnil9cTJlEcVFoXyAr4VvVAUF6fyDUPLAg0btnpARxmbPTKSkgKYlkKapbxKpOmOCq5fUNoPxp9pEi3TGqvLCl2RZGPluASgXLLu4clu2CT0K1oZnUDCoGahOwb3/3WWSVtbu7+u7rWb44LXNlWoP288TTQIDAQAB";

    public static byte[] decodeBase64(String input) {
        // NO_WRAP keeps the decoded or encoded Base64 free of inserted line breaks.
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String encrypt(String content) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is parsed again on every call; nothing is cached between calls.
        PublicKey pubKey = toPublicKey(decodeBase64(publicKey));
        Cipher encrypt = Cipher.getInstance(sTransformation);
        encrypt.init(Cipher.ENCRYPT_MODE, pubKey);
        // getBytes uses the platform default charset. PKCS#1 v1.5 padding allows one block of at
        // most the modulus length minus 11 bytes, and there is a single doFinal call, so longer
        // content fails. The padding is random, so equal inputs give different ciphertexts.
        byte[] encryptData = encrypt.doFinal(content.getBytes());
        String str = new String(Base64.encode(encryptData,Base64.NO_WRAP));
        // URL encoding turns Base64's '+', '/' and '=' into %2B, %2F and %3D so the value survives
        // in a query or form body.
        return URLEncoder.encode(str, "utf-8");
    }

    public static PublicKey toPublicKey(byte[] keyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
