package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends d1 {
    public static final Parcelable.Creator<Feature> CREATOR = new k67();
    private final String name;
    private final int legacyVersion;
    private final long version;

    public Feature(String str, int i, long j) {
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
    }

    public String getName() {
        return this.name;
    }

    // A version of -1 means only the legacy int version was set.
    public long getVersion() {
        return this.version == -1 ? (long) this.legacyVersion : this.version;
    }

    public final boolean equals(Object o) {
        if (o instanceof Feature) {
            Feature feature = (Feature) o;
            // Names match when both are null or equal, and effective versions are compared, so
            // Feature("x", 3, -1) equals Feature("x", 3L).
            return (this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null) && this.getVersion() == feature.getVersion();
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return r94.b(this.getName(), this.getVersion());
    }

    public final String toString() {
        r94.a helper = r94.c(this);
        helper.a("name", this.getName());
        helper.a("version", this.getVersion());
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int n) {
        int start = sa5.a(parcel);
        sa5.r(parcel, 1, this.getName(), false);
        sa5.l(parcel, 2, this.legacyVersion);
        // Field 3 gets the effective version, so a raw -1 is written as the legacy value instead.
        sa5.o(parcel, 3, this.getVersion());
        sa5.b(parcel, start);
    }

    public Feature(String str, long j) {
        this.name = str;
        this.version = j;
        // The legacy field is -1 here, so getVersion returns j, even when j is -1.
        this.legacyVersion = -1;
    }
}
