/*
 * Immutable record of two longs, a flag, four strings and a Bundle. It is written to a Parcel in
 * the SafeParcel format and read back through the ParcelablePayloadCreator held in CREATOR.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelablePayloadCreator();

    public ParcelablePayload(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle, String str4) {
        this.startMillis = j;
        this.endMillis = j2;
        this.enabled = z;
        this.name = str;
        this.label = str2;
        this.value = str3;
        this.extras = bundle;
        this.tag = str4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader needs the header position returned here to fill in the object's size.
        // The reading side matches on field ids 1 to 8, so changing an id or its type breaks
        // reading of written data.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.startMillis);
        SafeParcelWriter.writeLong(parcel, 2, this.endMillis);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // With false, a null string is left out of the parcel rather than written as a null entry.
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.label, false);
        SafeParcelWriter.writeString(parcel, 6, this.value, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.writeString(parcel, 8, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public final long startMillis;
    public final long endMillis;
    public final boolean enabled;
    public final String name;
    public final String label;
    public final String value;
    public final Bundle extras;
    public final String tag;
}
