/*
 * Feeds a RecyclerView one list that mixes received documents, in-progress uploads and date header
 * rows. Every change to which rows exist goes through rebuildItems, which gathers the documents
 * and uploads from items, sorts them newest first and regenerates all headers;
 * notifyDataSetChanged follows. Progress on an upload that is already listed instead uses
 * notifyItemChanged with the item as a payload. Uploads are also kept in uploadingItems, so a
 * repeated UploadingFile can be matched by startTime. Click callbacks must be set before view
 * holders are created, because onCreateViewHolder hands each holder the lambdas current at that
 * moment.
 */
package app.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.attachments2.DocumentStatusHelper
import app.upload.UploadStatus
import app.upload.UploadingFile
import org.evrania.android.data.model.tasksandfiles.BaseFileItem
import org.evrania.android.data.model.tasksandfiles.DocumentClientData
import org.evrania.android.data.model.tasksandfiles.FileDateItem
import org.evrania.android.data.model.tasksandfiles.UploadingFileItem
import org.evrania.android.databinding.ItemFilesDateBinding
import org.evrania.android.databinding.ItemReceivedFileBinding

class FileListAdapter(
    private val documentResourceProvider: DocumentStatusHelper
) : BaseListAdapter<BaseFileItem, RecyclerView.ViewHolder>() {

    /**
     * No-op callbacks stay in place until the setters below are called.
     */
    private var onDocumentClick: (DocumentClientData) -> Unit = {}
    private var onUploadClick: (UploadingFileItem) -> Unit = {}
    private var onUploadCancelClick: (UploadingFileItem) -> Unit = {}
    private var onDocumentAction: (DocumentClientData) -> Unit = {}
    /**
     * Upload rows are tracked apart from items, so updateUploadingFile can find one by startTime
     * and clear can reset them.
     */
    private val uploadingItems = arrayListOf<UploadingFileItem>()

    // Sorts all items by date (newest first) and inserts a date header before each new date
    private fun rebuildItems(supportItems: List<BaseFileItem>) {
        // Old FileDateItem rows are dropped here and rebuilt below. The local uploadingItems is
        // filtered from items and is not the field of the same name.
        val loadedItems = items.filterIsInstance<DocumentClientData>()
        val uploadingItems = items.filterIsInstance<UploadingFileItem>()
        // supportItems is added to the documents and uploads already held rather than replacing
        // them, and nothing is de-duplicated.
        val allItems = uploadingItems + loadedItems + supportItems

        items = allItems
            .sortedWith(compareByDescending { it.dateTime() })
            .fold(
                mutableListOf<BaseFileItem>() to "",
                { (acc, last), it ->
                    val fDate = documentResourceProvider.formatDate(it.dateTime())
                    // The fold carries the last formatted date. Two items on one day and a third
                    // on an earlier day give header, item, item, header, item. Each header takes
                    // the dateTime of its group's newest item, and an item whose date formats to
                    // an empty string gets no header and joins the group above it.
                    if (last != fDate && fDate.isNotEmpty()) {
                        acc += FileDateItem(it.dateTime())
                        acc += it
                        acc to fDate
                    } else {
                        acc += it
                        acc to last
                    }
                }
            ).first
    }

    /**
     * Drops the row of the document named by damagedDocument so the upload row stands in its
     * place. It sends no notification, leaving that to the caller.
     */
    private fun removeDocument(uploadingFile: UploadingFile) {
        uploadingFile.damagedDocument?.let { docData ->
            val uploadingFileIndex = items.indexOfFirst { it is DocumentClientData && it.id == docData.id }
            if (uploadingFileIndex != -1) {
                items.removeAt(uploadingFileIndex)
            }
        }
    }

    override fun clear() {
        // After this, an update whose startTime matched an old upload is added as a new row.
        uploadingItems.clear()
        super.clear()
    }

    /**
     * Counts documents only, leaving out headers and uploads.
     */
    override fun getDataItemCount() = items.count { (it as? DocumentClientData) != null }

    /**
     * Anything that is not a document or an upload, FileDateItem included, is shown as a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is DocumentClientData -> CATEGORY_GROUP_TYPE_DOCUMENT
            items[position] is UploadingFileItem -> CATEGORY_GROUP_TYPE_UPLOADING
            else -> CATEGORY_GROUP_TYPE
        }
    }

    fun setItems(items: List<BaseFileItem>) {
        // The empty state is only ever switched on here, and the rebuild still runs, so documents
        // and uploads already held stay listed.
        if (items.isEmpty()) {
            setEmptyState(true)
        }

        rebuildItems(items)
        notifyDataSetChanged()
    }

    fun removeUploadingItem(item: UploadingFileItem) {
        uploadingItems.remove(item)
        val index = items.indexOf(item)
        if (index != -1) {
            items.removeAt(index)
            // Rebuilding regenerates the headers, so a header left with nothing under it
            // disappears.
            rebuildItems(emptyList())
            notifyDataSetChanged()
        }
    }

    fun setOnDocumentAction(block: (DocumentClientData) -> Unit) {
        this.onDocumentAction = block
    }

    fun setOnItemClick(block: (DocumentClientData) -> Unit) {
        this.onDocumentClick = block
    }

    fun setOnUploadClick(block: (UploadingFileItem) -> Unit) {
        this.onUploadClick = block
    }

    fun setOnUploadCancelClick(block: (UploadingFileItem) -> Unit) {
        this.onUploadCancelClick = block
    }

    fun cancelReUpload(item: UploadingFileItem) {
        // The status is changed in place on the item's UploadingFile, so only its row needs
        // rebinding.
        item.uploadingFile.status = UploadStatus.CANCELED_RE_UPLOADING
        items.indexOf(item)
            .takeIf { it != -1 }
            ?.let { notifyItemChanged(it) }
    }

    fun updateUploadingFile(uploadingFile: UploadingFile) {
        removeDocument(uploadingFile)

        // startTime identifies an upload, so a new UploadingFile instance with the same startTime
        // updates the existing row.
        val foundItem = uploadingItems.firstOrNull { it.uploadingFile.startTime == uploadingFile.startTime }

        if (foundItem == null) {
            val newItem = UploadingFileItem(uploadingFile)
            uploadingItems.add(newItem)
            // Index 0 is temporary; the rebuild moves the row to its date position and gives it a
            // header.
            items.add(0, newItem)
            rebuildItems(emptyList())
            notifyDataSetChanged()
        } else {
            foundItem.uploadingFile = uploadingFile
            val index = items.indexOf(foundItem)
            if (index != -1) {
                // Passing the item as the payload routes the bind through bindPayload in the
                // three-argument onBindViewHolder instead of a full rebind.
                notifyItemChanged(index, foundItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CATEGORY_GROUP_TYPE_DOCUMENT -> (holder as ReceivedFileViewHolder).bind(items[position] as DocumentClientData)
            CATEGORY_GROUP_TYPE_UPLOADING -> (holder as UploadingFileViewHolder).bind(items[position] as UploadingFileItem)
            CATEGORY_GROUP_TYPE -> (holder as FileDateViewHolder).bind(items[position] as FileDateItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read. Other view types, and calls with no payloads, fall back
        // to a full bind.
        if (getItemViewType(position) == CATEGORY_GROUP_TYPE_UPLOADING && payloads.isNotEmpty()) {
            (holder as UploadingFileViewHolder).bindPayload(payloads[0] as UploadingFileItem)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The callbacks are captured when a holder is created, so setting them later does not reach
     * existing holders. Documents and uploads share the ItemReceivedFileBinding layout, and an
     * unknown type falls back to a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        CATEGORY_GROUP_TYPE_DOCUMENT -> ReceivedFileViewHolder(
            parent = parent,
            resourceProvider = documentResourceProvider,
            onItemClick = onDocumentClick,
            onItemActionCLick = onDocumentAction,
            binding = ItemReceivedFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        CATEGORY_GROUP_TYPE_UPLOADING -> UploadingFileViewHolder(
            parent = parent,
            resourceProvider = documentResourceProvider,
            onResume = onUploadClick,
            onCancel = onUploadCancelClick,
            binding = ItemReceivedFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        CATEGORY_GROUP_TYPE -> FileDateViewHolder(
            parent = parent,
            resourceProvider = documentResourceProvider,
            binding = ItemFilesDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> FileDateViewHolder(
            parent = parent,
            resourceProvider = documentResourceProvider,
            binding = ItemFilesDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        /**
         * These view-type ids are returned by getItemViewType and switched on when creating and
         * binding holders; they only need to differ from one another.
         */
        private const val CATEGORY_GROUP_TYPE = 10
        private const val CATEGORY_GROUP_TYPE_DOCUMENT = 11
        private const val CATEGORY_GROUP_TYPE_UPLOADING = 12
    }
}
