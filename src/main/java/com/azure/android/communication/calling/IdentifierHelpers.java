package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns identifiers into the MRI strings the native side takes, and back. An identifier's MRI is
 * its raw id ("8:acs:..." for a user, "4:+31..." for a phone number).
 */
final class IdentifierHelpers {
    private IdentifierHelpers() {
    }

    static String toMRI(CommunicationIdentifier identifier) {
        return identifier.getRawId();
    }

    static CommunicationIdentifier from(String mri) {
        return mri != null ? CommunicationIdentifier.fromRawId(mri) : null;
    }

    static String[] convertIdentifiersToMris(Iterable<CommunicationIdentifier> identifiers) {
        List<String> mris = new ArrayList<>();
        for (CommunicationIdentifier identifier : identifiers) {
            mris.add(toMRI(identifier));
        }
        return mris.toArray(new String[0]);
    }
}
