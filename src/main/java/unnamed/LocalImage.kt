package unnamed

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

/**
 * A picked image on the share screen: its URI, the turn its EXIF gives (rotatedDegrees), the
 * patient's own turn (rotation) and crop (crop, which the screen reads as cropRect). Identity is the
 * instance, so a duplicate of the same photo is edited on its own.
 */
class LocalImage(
    val uri: String,
    val rotatedDegrees: Int = 0,
    var rotation: Int = 0,
    var crop: Rect? = null,
) : Parcelable {

    val cropRect: Rect? get() = crop

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeInt(rotatedDegrees)
        out.writeInt(rotation)
        out.writeParcelable(crop, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocalImage> {
        override fun createFromParcel(parcel: Parcel) = LocalImage(
            parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readParcelable(Rect::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<LocalImage?> = arrayOfNulls(size)
    }
}
