/*
 * Encrypts in two layers. Bytes obtained through the registry template are turned into an Aead
 * that encrypts the payload, while delegate encrypts those bytes themselves with empty associated
 * data. The output stores the encrypted bytes behind a 4-byte length. This lets b split them off,
 * recover the bytes through delegate, rebuild the matching Aead and decrypt the rest with the
 * caller's associated data.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class LengthPrefixedAead implements Aead {
    private static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
    private final Aead delegate;
    private final KeyTemplate registry;

    public LengthPrefixedAead(KeyTemplate registry, Aead delegate) {
        this.registry = registry;
        this.delegate = delegate;
    }

    // Layout: length of the encrypted key, the encrypted key, then the ciphertext.
    private byte[] prefixWithLength(byte[] keyId, byte[] ciphertext) {
        // ByteBuffer writes the int big-endian; for example, a 40-byte encrypted key and a 60-byte
        // ciphertext give 4 + 40 + 60 = 104 bytes.
        return ByteBuffer.allocate(keyId.length + 4 + ciphertext.length).putInt(keyId.length).put(keyId).put(ciphertext).array();
    }

    @Override
    public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] keyId = KeyRegistry.j(this.registry).j();
        return prefixWithLength(this.delegate.a(keyId, EMPTY_ASSOCIATED_DATA), ((Aead) KeyRegistry.g(this.registry.a0(), keyId, Aead.class)).a(plaintext, associatedData));
    }

    @Override
    public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int keyLength = buffer.getInt();
            // Rejects zero or negative lengths and lengths that overrun the data after the 4-byte
            // header; a length of exactly ciphertext.length - 4 passes and leaves an empty
            // payload.
            if (keyLength <= 0 || keyLength > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedKey = new byte[keyLength];
            buffer.get(encryptedKey, 0, keyLength);
            byte[] payload = new byte[buffer.remaining()];
            buffer.get(payload, 0, buffer.remaining());
            return ((Aead) KeyRegistry.g(this.registry.a0(), this.delegate.b(encryptedKey, EMPTY_ASSOCIATED_DATA), Aead.class)).b(payload, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
