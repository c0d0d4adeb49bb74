/*
 * Describes a picked file by type, name and path, with an optional damaged document, and
 * implements Parcelable by hand. Reading must follow the write order exactly: three strings, then
 * an int marker, then the nested document only when the marker is nonzero.
 */
package org.evrania.android.data.model

import android.os.Parcel
import android.os.Parcelable
import org.evrania.android.data.model.tasksandfiles.DocumentClientData

data class PickedFile(val type: String,
                      val name: String,
                      val filepath: String,
                      val damagedDocument: DocumentClientData? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickedFile> = Creator()
    }

    class Creator : Parcelable.Creator<PickedFile> {
        override fun newArray(size: Int): Array<PickedFile?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PickedFile = PickedFile(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else DocumentClientData.CREATOR.createFromParcel(parcel))

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type)
            writeString(name)
            writeString(filepath)
            // Writes 1 and then the document, or only 0 when it is null, so the reader knows
            // whether a document follows.
            damagedDocument?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

}
