package unnamed;

import android.os.Parcelable;

/**
 * What a video call provider needs to set up a call; each provider has its own kind. All of them
 * name the doctor.
 */
public abstract class VideoCallData implements Parcelable {
    private final String doctorName;

    protected VideoCallData(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
