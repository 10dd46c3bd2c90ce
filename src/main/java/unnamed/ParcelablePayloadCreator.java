/*
 * Rebuilds a ParcelablePayload from a safe-parcel. The header gives the object's end. The id in
 * each field header picks which of eight values the next bytes fill. Unknown ids are skipped, so
 * data with extra fields still reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelablePayload back from its parcel (fields 1 to 8).
 */
public final class ParcelablePayloadCreator implements Parcelable.Creator<ParcelablePayload> {
    @Override
    public ParcelablePayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for missing fields are 0 for both times, false for enabled, and null for the
        // strings and the bundle.
        long startMillis = 0;
        long endMillis = 0;
        boolean enabled = false;
        String name = null;
        String label = null;
        String value = null;
        Bundle extras = null;
        String tag = null;
        // Fields may come in any order or repeat; a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    startMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the position after the loop is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in field-id order, 1 through 8.
        return new ParcelablePayload(startMillis, endMillis, enabled, name, label, value, extras, tag);
    }

    @Override
    public ParcelablePayload[] newArray(int size) {
        // Parcelable uses this to size typed arrays.
        return new ParcelablePayload[size];
    }
}
