package unnamed;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data: a encrypts, b decrypts.
 */

public interface Aead {
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
