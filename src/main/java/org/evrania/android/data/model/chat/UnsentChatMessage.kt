/*
 * Holds a chat message waiting to be sent: its text, one image flag per attachment and a random
 * id. It can be written to an Android Parcel, and Creator reads the fields back in the same order
 * that writeToParcel writes them.
 */
package org.evrania.android.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.UUID

data class UnsentChatMessage(
    val localSendDate: Long,
    val text: String? = "",
    val isImage: List<Boolean>? = null,
    val id: String = UUID.randomUUID().toString()
) : Parcelable {

    /**
     * Declared in the body, so copy, toString and the parcel leave it out, and a message rebuilt
     * from a parcel has null files.
     */
    var files: List<File>? = null

    var failedToSend: Boolean = false

    /**
     * Only text and id count, so two messages that differ in date, image flags or failure state
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UnsentChatMessage) return false
        if (text != other.text) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(localSendDate)
            writeString(text)

            // Written as a presence flag, then the size, then one int per entry: [true, false]
            // becomes 1, 2, 1, 0, and null becomes a single 0.
            val isImage = isImage
            if (isImage != null) {
                writeInt(1)
                writeInt(isImage.size)
                isImage.forEach {
                    writeInt(if (it) 1 else 0)
                }
            } else {
                writeInt(0)
            }

            writeString(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsentChatMessage> = Creator()
    }

    class Creator : Parcelable.Creator<UnsentChatMessage> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            UnsentChatMessage(
                localSendDate = readLong(),
                text = readString(),
                isImage = if (readInt() != 0) {
                    // Must follow the same order as writeToParcel, or every later field is read
                    // from the wrong position.
                    val size = readInt()
                    ArrayList<Boolean>(size).also { list ->
                        repeat(size) {
                            list.add(readInt() != 0)
                        }
                    }
                } else {
                    null
                },
                id = readString()!!
            )
        }

        override fun newArray(count: Int) = arrayOfNulls<UnsentChatMessage>(count)


    }
}
