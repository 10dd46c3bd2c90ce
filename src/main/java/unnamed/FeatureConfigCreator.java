/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel-formatted Parcel: the object
 * header gives the end position, then each field header is read and dispatched by field id until
 * that position. Fields absent from the parcel keep the defaults null, false or 0.
 */
package unnamed;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootConfig = null;
        int[] firstIds = null;
        int[] secondIds = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        // Ids 1 to 6 map to the six constructor values; unknown ids are skipped, so extra fields
        // from a writer do not break reading.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootConfig = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    continue;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    firstIds = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                case 5:
                    count = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    secondIds = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws if reading stopped anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the field ids 1 to 6 in order.
        return new ConnectionTelemetryConfiguration(rootConfig, firstFlag, secondFlag, firstIds, count, secondIds);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcelable.Creator; its entries start null.
        return new ConnectionTelemetryConfiguration[size];
    }
}
