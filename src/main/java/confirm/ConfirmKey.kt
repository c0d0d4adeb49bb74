package confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.BaseNavigationKey
import navigation.PlaceholderDestination

/**
 * The profile's confirmation screen. Nothing in the code tells what it shows, and no presenter
 * opens it, so it leads to the empty placeholder screen.
 */
class ConfirmKey : BaseNavigationKey() {
    override fun createFragment(): Fragment = PlaceholderDestination()

    override fun equals(other: Any?) = other is ConfirmKey

    override fun hashCode() = ConfirmKey::class.java.hashCode()

    override fun toString() = "ConfirmKey()"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmKey> {
            override fun createFromParcel(parcel: Parcel) = ConfirmKey()

            override fun newArray(size: Int) = arrayOfNulls<ConfirmKey>(size)
        }
    }
}
