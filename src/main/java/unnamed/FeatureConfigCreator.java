package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        RootConfig rootConfig = null;
        int[] firstIds = null;
        int[] secondIds = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    rootConfig = (RootConfig) ParcelReader.createParcelable(parcel, header, RootConfig.CREATOR);
                    continue;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    firstIds = ParcelReader.createIntArray(parcel, header);
                    continue;
                case 5:
                    count = ParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    secondIds = ParcelReader.createIntArray(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FeatureConfig(rootConfig, firstFlag, secondFlag, firstIds, count, secondIds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FeatureConfig[size];
    }
}
