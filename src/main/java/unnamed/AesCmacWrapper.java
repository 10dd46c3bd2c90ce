/*
 * Holds a caller-supplied Cmac, but the constructor first checks the ALGORITHM_NOT_FIPS mode and
 * throws GeneralSecurityException when that mode is unsupported, so no instance exists in that
 * state.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCmacWrapper implements CmacProvider {

    private static final FipsMode.Mode algorithmNotFips = FipsMode.Mode.ALGORITHM_NOT_FIPS;
    private final Cmac cmac;

    public AesCmacWrapper(Cmac cmac) throws GeneralSecurityException {
        if (!algorithmNotFips.isSupported()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.cmac = cmac;
    }
}
