/*
 * Holds one fresh 2048-bit RSA key pair for the life of the instance. open rejects a request
 * unless the decrypted header has string key, challenge and h, a t that parses as a long, and an h
 * equal to the payload's SHA-256 hex. The Envelope it returns carries the AES key and iv that seal
 * must reuse for the reply.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The secure envelope: info = RSA-OAEP(SHA-1) over {"key","challenge","t","h"}, payload = AES-CBC
 * with key SHA-256(key) and iv Base64(challenge). The reply uses the same key and iv.
 */
final class Crypto {
    private final KeyPair pair;

    Crypto() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            pair = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    }

    /** One request's AES key and iv, and its decrypted JSON. */
    static final class Envelope {
        final SecretKeySpec key;
        final IvParameterSpec iv;
        final String json;

        Envelope(SecretKeySpec key, IvParameterSpec iv, String json) {
            this.key = key;
            this.iv = iv;
            this.json = json;
        }
    }

    /** Opens a request; any fault throws (the caller answers 400). */
    Envelope open(String info, String payload) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String head = new String(rsa.doFinal(Base64.getMimeDecoder().decode(info)), StandardCharsets.UTF_8);
        Map<String, Object> h = Json.parseObject(head);
        Object k = h.get("key"), c = h.get("challenge"), t = h.get("t"), hash = h.get("h");
        if (!(k instanceof String) || !(c instanceof String) || !(hash instanceof String) || t == null) {
            throw new GeneralSecurityException("info lacks key, challenge, t or h");
        }
        Long.parseLong(t.toString());
        if (!sha256Hex(payload).equalsIgnoreCase((String) hash)) {
            throw new GeneralSecurityException("h does not match the payload");
        }
        byte[] ivBytes = Base64.getMimeDecoder().decode((String) c);
        if (ivBytes.length != 16) throw new GeneralSecurityException("challenge is not 16 bytes");
        SecretKeySpec key = new SecretKeySpec(sha256(((String) k).getBytes(StandardCharsets.UTF_8)), "AES");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, key, iv);
        String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(payload)), StandardCharsets.UTF_8);
        return new Envelope(key, iv, json.replace("\ufeff", ""));
    }

    /** Encrypts a reply with the request's key and iv. */
    static String seal(Envelope e, String json) {
        try {
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, e.key, e.iv);
            return Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : sha256(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
