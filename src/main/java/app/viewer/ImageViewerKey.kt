package app.viewer

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.BaseNavigationKey

/** Full-screen images: [path] in order, opened at [startPosition], with the back arrow in [arrowColor]. */
data class ImageViewerKey(
    val path: List<String>,
    val startPosition: Int,
    val arrowColor: Int
) : BaseNavigationKey() {

    override fun createFragment(): Fragment = ImageViewerFragment()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(path)
        out.writeInt(startPosition)
        out.writeInt(arrowColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageViewerKey> {
            override fun createFromParcel(parcel: Parcel) =
                ImageViewerKey(parcel.createStringArrayList().orEmpty(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<ImageViewerKey?> = arrayOfNulls(size)
        }
    }
}
