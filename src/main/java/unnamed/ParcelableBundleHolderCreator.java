/*
 * Rebuilds a ParcelableBundleHolder from a safe-parcel. The object header says where the object
 * ends, and fields are then read one by one up to that point. Each known field id keeps its value,
 * and any other id is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableBundleHolder back from its parcel (fields 1 to 4).
 */
public final class ParcelableBundleHolderCreator implements Parcelable.Creator<ParcelableBundleHolder> {
    @Override
    public ParcelableBundleHolder createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null for the bundle, the array and
        // the configuration, and 0 for the count.
        Bundle bundle = null;
        Feature[] items = null;
        int count = 0;
        ConnectionTelemetryConfiguration info = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    info = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly where the header said the object ends.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBundleHolder(bundle, items, count, info);
    }

    @Override
    public ParcelableBundleHolder[] newArray(int size) {
        // Parcelable.Creator needs this to make typed arrays; for example, newArray(3) gives three
        // null slots.
        return new ParcelableBundleHolder[size];
    }
}
