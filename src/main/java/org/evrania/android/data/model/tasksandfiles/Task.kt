package org.evrania.android.data.model.tasksandfiles

import android.os.Parcel
import android.os.Parcelable
import bb.c_2
import java.util.Date

data class Task(
        @c_2("Id") val id: String,
        @c_2("Number") val number: Int?,
        @c_2("Title") val title: String?,
        @c_2("Status") var status: TaskStatus?,
        @c_2("SpecialistType") val specialistType: SpecialistType?,
        @c_2("ResponseTime") val responseTime: String?,
        @c_2("LastMessageDateTime") var lastMessageTime: Date?,
        @c_2("NewMessagesCount") var newMessagesCount: Int = 0,
        @c_2("IsHidden") val isHidden: Boolean?,
        @c_2("Description") val description: String?,
        @c_2("CreateDate") val date: Date?,
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must mirror exactly; moving one
     * field on either side shifts and misreads every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Nullable fields get a leading flag: 0 means null and nothing follows, 1 means the value
        // follows. For example, number 5 writes 1 then 5.
        if (number == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(number)
        }
        out.writeString(title)
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Enums travel by constant name, so renaming a constant makes valueOf throw when an
            // older name is read back.
            out.writeString(status!!.name)
        }
        if (specialistType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(specialistType.name)
        }
        out.writeString(responseTime)
        out.writeSerializable(lastMessageTime)
        // No flag here because the count is non-null and defaults to 0.
        out.writeInt(newMessagesCount)
        if (isHidden == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isHidden) 1 else 0)
        }
        out.writeString(description)
        out.writeSerializable(date)
    }

    class Creator : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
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
