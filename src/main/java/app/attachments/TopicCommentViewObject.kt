/*
 * Parcelable view model of a topic comment whose attachments are split into three groups: sent
 * documents, unsent picked files, and picked files that are uploading or failed, each mapped to an
 * Int. Equality uses only topicId, text, author and dateTime, so comments that differ only in
 * commentId or attachments count as equal. writeToParcel and ParcelCreator.createFromParcel must
 * handle fields in exactly the same order, and each collection is written as a count followed by
 * its elements. CREATOR exposes the creator in the static form that Android's Parcelable lookup
 * expects.
 */
package app.attachments

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.AttachedDocument
import org.evrania.android.data.model.tasksandfiles.Author

data class TopicCommentViewObject(
    val commentId: String,
    val topicId: String,
    val text: String? = null,
    val author: Author? = null,
    val dateTime: Date,
    // вложения которые уже отправлены
    var serverAttachments: ArrayList<AttachedDocument> = arrayListOf(),
    // вложения которые ещё не отправлены
    var unsentAttachments: ArrayList<PickedFile> = arrayListOf(),
    // вложения которые сейчас загружаются/произошла ошибка при загрузке
    var attachmentsProgressMap: HashMap<PickedFile, Int> = hashMapOf()
) : Parcelable {

    // commentId и вложения в сравнении не участвуют
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopicCommentViewObject

        if (topicId != other.topicId) return false
        if (text != other.text) return false
        if (author != other.author) return false
        if (dateTime != other.dateTime) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = topicId.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + dateTime.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(commentId)
        out.writeString(topicId)
        out.writeString(text)
        // Author is written as a presence flag, 0 for null and 1 before the author's own data, and
        // the reader checks that flag.
        if (author == null) out.writeInt(0) else {
            out.writeInt(1)
            author.writeToParcel(out, flags)
        }
        // The Date goes in as Serializable and is cast back to Date on reading.
        out.writeSerializable(dateTime)
        out.writeInt(serverAttachments.size)
        serverAttachments.forEach { attachedDocument -> attachedDocument.writeToParcel(out, flags) }
        out.writeInt(unsentAttachments.size)
        unsentAttachments.forEach { pickedFile -> pickedFile.writeToParcel(out, flags) }
        // Each map entry is written as the file first, then its Int value.
        out.writeInt(attachmentsProgressMap.size)
        attachmentsProgressMap.forEach {
            it.key.writeToParcel(out, flags)
            out.writeInt(it.value)
        }
    }

    class ParcelCreator : Parcelable.Creator<TopicCommentViewObject> {
        override fun createFromParcel(parcel: Parcel): TopicCommentViewObject {
            // Both ids are written non-null. A parcel whose layout does not match would make these
            // reads fail with an exception.
            val commentId = parcel.readString()!!
            val topicId = parcel.readString()!!
            val text = parcel.readString()
            val author = if (parcel.readInt() == 0) null else
                Author.CREATOR.createFromParcel(parcel)
            val dateTime = parcel.readSerializable() as Date

            val attachedDocumentsCount = parcel.readInt()
            val serverAttachments = arrayListOf<AttachedDocument>()
            // A count of 0 skips the loop and leaves an empty list, which matches a writer that
            // had no documents.
            for (i in 0 until attachedDocumentsCount)
                serverAttachments.add(AttachedDocument.CREATOR.createFromParcel(parcel))

            val unsentAttachmentsCount = parcel.readInt()
            val unsentAttachments = arrayListOf<PickedFile>()
            for (i in 0 until unsentAttachmentsCount)
                unsentAttachments.add(PickedFile.CREATOR.createFromParcel(parcel))

            val attachmentsProgressMapSize = parcel.readInt()
            val attachmentsProgressMap = hashMapOf<PickedFile, Int>()
            for (i in 0 until attachmentsProgressMapSize) {
                // The key is evaluated before the value, so the PickedFile is read before its Int,
                // mirroring the write order.
                attachmentsProgressMap[PickedFile.CREATOR.createFromParcel(parcel)] = parcel.readInt()
            }

            return TopicCommentViewObject(
                commentId,
                topicId,
                text,
                author,
                dateTime,
                serverAttachments,
                unsentAttachments,
                attachmentsProgressMap
            )
        }

        override fun newArray(size: Int): Array<TopicCommentViewObject?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TopicCommentViewObject> = ParcelCreator()

    }

}
