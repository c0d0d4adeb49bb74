/*
 * Describes a document by id, names, status and date, filled by Gson from the JSON keys. It
 * exposes its date through BaseFileItem and can be written to an Android Parcel, which Creator
 * reads back in the same order.
 */
package org.evrania.android.data.model.tasksandfiles

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DocumentClientData(
        @SerializedName("Id")
        var id: String,
        @SerializedName("FileName")
        var fileName: String?,
        @SerializedName("DocumentName")
        var documentName: String?,
        @SerializedName("Status")
        var status: DocumentStatus?,
        @SerializedName("DateTime")
        var dateTime: Date?
) : BaseFileItem, Parcelable {

    override fun dateTime(): Date? = dateTime

//region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(fileName)
            writeString(documentName)
            // A null status writes 0 alone, and a set status writes 1 and then its enum name. On
            // read, valueOf throws if that name matches no DocumentStatus constant.
            status.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            // The date is written as a Serializable, which allows null, and is cast back to Date?
            // on read.
            writeSerializable(dateTime)
        }
    }

    class Creator : Parcelable.Creator<DocumentClientData> {
        override fun createFromParcel(parcel: Parcel) =
            DocumentClientData(
                id = parcel.readString()!!,
                fileName = parcel.readString(),
                documentName = parcel.readString(),
                status = if (parcel.readInt() == 0) null else DocumentStatus.valueOf(parcel.readString()!!),
                dateTime = parcel.readSerializable() as Date?
            )

        override fun newArray(size: Int) = arrayOfNulls<DocumentClientData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentClientData> = Creator()
    }
//endregion

}
