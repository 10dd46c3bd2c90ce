/*
 * Parcelable holder for a bundle, a feature array, a count and a telemetry configuration, written
 * in the safe-parcel format. Reading back goes through ParcelableBundleHolderCreator.
 */
package unnamed;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleHolder extends AbstractSafeParcelable{
    public static final Parcelable.Creator<ParcelableBundleHolder> CREATOR = new ParcelableBundleHolderCreator();
    Bundle bundle;
    Feature[] items;
    int count;
    ConnectionTelemetryConfiguration info;

    ParcelableBundleHolder(
            Bundle bundle,
            Feature[] items,
            int count,
            ConnectionTelemetryConfiguration info) {
        this.bundle = bundle;
        this.items = items;
        this.count = count;
        this.info = info;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 below identify each value in the parcel and must match the ids the
        // creator reads.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flags on this and the other nullable writes mean a null value is left out
        // rather than written as an explicit null.
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.items, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.count);
        SafeParcelWriter.writeParcelable(parcel, 4, this.info, flags, false);
        // Closes the header opened above and records the size of the written object.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
