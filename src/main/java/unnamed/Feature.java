/*
 * A parcelable feature descriptor made of a name plus a version. The version comes either from a
 * long or from a legacy int. Equality, hashing, toString and the parcel all use the resolved
 * getVersion value. So Feature("x", 3, -1) and Feature("x", 3L) are equal, because both resolve to
 * version 3.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    private final String name;
    private final int legacyVersion;
    private final long version;

    /**
     * Passing -1 as j makes getVersion fall back to i.
     */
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
            // The name comparison is null-safe: two null names match, and a null name never
            // matches a non-null one. The versions are compared after the fallback is resolved.
            return (this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null) && this.getVersion() == feature.getVersion();
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // This hashes the same two values equals compares, so equal features hash alike.
        return Objects.hashCode(this.getName(), this.getVersion());
    }

    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.getName());
        helper.add("version", this.getVersion());
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int n) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 form the parcel layout that FeatureCreator must read back. The final
        // false means a null name is omitted rather than written.
        SafeParcelWriter.writeString(parcel, 1, this.getName(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // This writes the resolved version, not the raw field, so a -1 is replaced by the legacy
        // int.
        SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public Feature(String str, long j) {
        this.name = str;
        this.version = j;
        // This sets the legacy slot to -1, so the parcel carries -1 at id 2 whenever this
        // constructor is used.
        this.legacyVersion = -1;
    }
}
