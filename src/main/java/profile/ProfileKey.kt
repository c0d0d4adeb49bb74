/*
 * Navigation key for the profile screen with no state. Every instance equals every other and has
 * the same hash. Parceling writes nothing, and reading one back just builds a new instance.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.BaseNavigationKey

/** Opens the profile screen. */
class ProfileKey : BaseNavigationKey() {
    override fun createFragment(): Fragment = ProfileFragment()

    override fun equals(other: Any?) = other is ProfileKey

    override fun hashCode() = ProfileKey::class.java.hashCode()

    override fun toString() = "ProfileKey()"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileKey> {
            override fun createFromParcel(parcel: Parcel) = ProfileKey()

            override fun newArray(size: Int) = arrayOfNulls<ProfileKey>(size)
        }
    }
}
