/*
 * A Parcelable video-call value holding an access token, a call URL and a doctor name. It passes
 * the doctor name to VideoCallData and also keeps its own copy. Writing and reading the parcel
 * rely on the same fixed field order: writeToParcel writes token, URL, name, and Creator reads
 * them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TeamsVideoCallData extends VideoCallData {
    public static final Parcelable.Creator<TeamsVideoCallData> CREATOR = new TeamsVideoCallData.Creator();
    private final String acsUserAccessToken;
    private final String videoCallUrl;
    private final String doctorName;

    public TeamsVideoCallData(String acsUserAccessToken, String videoCallUrl, String doctorName) {
        // The doctor name goes to the superclass and is also stored locally for the overriding
        // getter.
        super(doctorName);
        this.acsUserAccessToken = acsUserAccessToken;
        this.videoCallUrl = videoCallUrl;
        this.doctorName = doctorName;
    }

    public final String getAcsUserAccessToken() {
        return acsUserAccessToken;
    }

    public final String getVideoCallUrl() {
        return videoCallUrl;
    }

    @Override
    public String getDoctorName() {
        return doctorName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TeamsVideoCallData)) return false;

        TeamsVideoCallData that = (TeamsVideoCallData) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null fields.
        if (!Intrinsics.areEqual(this.acsUserAccessToken, that.acsUserAccessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoCallUrl, that.videoCallUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, that.doctorName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Unlike equals, this calls hashCode on each field directly, so it needs all three fields
        // to be non-null.
        int i = acsUserAccessToken.hashCode();
        // This computes (token*31 + url)*31 + name. For example, field hashes of 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        return (((i * 31) + videoCallUrl.hashCode()) * 31) + doctorName.hashCode();
    }

    public String toString() {
        return "TeamsVideoCallData(acsUserAccessToken=" + acsUserAccessToken + ", videoCallUrl=" + videoCallUrl + ", doctorName=" + doctorName + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // This throws if the parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order here must match the three readString calls in Creator.createFromParcel.
        parcel.writeString(acsUserAccessToken);
        parcel.writeString(videoCallUrl);
        parcel.writeString(doctorName);
    }

    public static final class Creator implements Parcelable.Creator {
        public final TeamsVideoCallData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so these reads come back as token, URL,
            // name, matching the write order.
            return new TeamsVideoCallData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        /**
         * The array's slots start out null and are filled by the Parcelable framework.
         */
        public final TeamsVideoCallData[] newArray(int n) {
            return new TeamsVideoCallData[n];
        }
    }
}
