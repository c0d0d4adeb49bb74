/*
 * A navigation key that carries the image paths, the start page and the arrow colour, and creates
 * an ImageViewerFragment for them. Because it is Parcelable, the backstack can save it and restore
 * it. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package app.viewer

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.BaseNavigationKey

/**
 * Opens the full-screen image pager on [path] at [startPosition]; the back arrow is drawn in
 * [arrowColor] (ARGB).
 */
class ImageViewerKey(
    val path: List<String>,
    val startPosition: Int,
    val arrowColor: Int
) : BaseNavigationKey() {

    override fun createFragment(): Fragment = ImageViewerFragment()

    override fun describeContents() = 0

    /**
     * The field order here is list, then start position, then colour, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(path)
        out.writeInt(startPosition)
        out.writeInt(arrowColor)
    }

    override fun equals(other: Any?) = other is ImageViewerKey &&
        path == other.path && startPosition == other.startPosition && arrowColor == other.arrowColor

    /**
     * The hash combines the same three fields that equals compares, so equal keys hash alike.
     */
    override fun hashCode() = (path.hashCode() * 31 + startPosition) * 31 + arrowColor

    override fun toString() = "ImageViewerKey(path=$path, startPosition=$startPosition)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageViewerKey> {
            override fun createFromParcel(parcel: Parcel) =
                ImageViewerKey(parcel.createStringArrayList().orEmpty(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ImageViewerKey>(size)
        }
    }
}
