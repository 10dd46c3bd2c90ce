package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * The key registry: makes keys of a template and primitives of a key.
 */

public final class KeyRegistry {
    private final byte[] key;

    private KeyRegistry(byte[] key) {
        this.key = key;
    }

    /** A new key of the template. */
    public static KeyRegistry j(KeyTemplate template) {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return new KeyRegistry(key);
    }

    /** The key's bytes. */
    public byte[] j() {
        return key.clone();
    }

    /** The primitive of a key of the given type; no key managers are registered here. */
    public static Object g(String typeUrl, byte[] key, Class<?> primitive) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key manager for " + typeUrl);
    }
}
