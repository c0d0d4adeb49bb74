/*
 * Holds one task as Gson reads it from the JSON keys named in the annotations, and makes it
 * Parcelable so Android components can pass it to one another. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel must read them back in exactly that order. Each
 * nullable number, enum or boolean is preceded by a presence flag. CREATOR hands the Creator to
 * the framework.
 */
package org.evrania.android.data.model.tasksandfiles

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Task(
        @SerializedName("Id") val id: String,
        @SerializedName("Number") val number: Int?,
        @SerializedName("Title") val title: String?,
        @SerializedName("Status") var status: TaskStatus?,
        @SerializedName("SpecialistType") val specialistType: SpecialistType?,
        @SerializedName("ResponseTime") val responseTime: String?,
        @SerializedName("LastMessageDateTime") var lastMessageTime: Date?,
        @SerializedName("NewMessagesCount") var newMessagesCount: Int = 0,
        @SerializedName("IsHidden") val isHidden: Boolean?,
        @SerializedName("Description") val description: String?,
        @SerializedName("CreateDate") val date: Date?,
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The presence flag is 0 for null, and then no value follows. It is 1 when the value comes
        // next, so the reader checks the flag before it reads anything more.
        if (number == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(number)
        }
        out.writeString(title)
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // An enum is stored by its name and rebuilt with valueOf, which throws if the name
            // matches no constant.
            out.writeString(status!!.name)
        }
        if (specialistType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(specialistType.name)
        }
        out.writeString(responseTime)
        // A Date goes in as a Serializable, which can be null, so it needs no presence flag.
        out.writeSerializable(lastMessageTime)
        // This count is a non-null Int, so it has no flag and is always read back as a plain int.
        out.writeInt(newMessagesCount)
        if (isHidden == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // A non-null boolean is written as flag 1 followed by 1 for true or 0 for false. For
            // example, false becomes 1,0 and null becomes a single 0.
            out.writeInt(if (isHidden) 1 else 0)
        }
        out.writeString(description)
        out.writeSerializable(date)
    }

    class Creator : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // Kotlin evaluates named arguments in source order, so each flag is read before its
            // value. The order matches writeToParcel field for field. A null id fails at the !!.
            return Task(
                    id = parcel.readString()!!,
                    number = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else TaskStatus.valueOf(parcel.readString()!!),
                    specialistType = if (parcel.readInt() == 0) null else SpecialistType.valueOf(parcel.readString()!!),
                    responseTime = parcel.readString(),
                    lastMessageTime = parcel.readSerializable() as Date?,
                    newMessagesCount = parcel.readInt(),
                    isHidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    description = parcel.readString(),
                    date = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Task> = Creator()
    }

}
