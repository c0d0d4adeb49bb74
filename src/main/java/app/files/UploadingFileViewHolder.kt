/*
 * bind sets the fixed parts of an upload row: name, extension, time and click targets. It then
 * calls bindPayload, which can also be called alone to refresh only the status and progress. The
 * upload status decides whether the progress bar is visible, the state text and its colour.
 */
package app.files

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments2.DocumentStatusHelper
import app.resources.StringIds
import app.upload.UploadStatus
import org.evrania.android.data.model.tasksandfiles.UploadingFileItem
import org.evrania.android.databinding.ItemReceivedFileBinding

/**
 * A file being uploaded: name, extension, progress and upload state. A tap on the row goes to
 * onResume, a tap on the state to onCancel.
 */
class UploadingFileViewHolder(
    parent: ViewGroup,
    private val resourceProvider: DocumentStatusHelper,
    private val onResume: (UploadingFileItem) -> Unit,
    private val onCancel: (UploadingFileItem) -> Unit,
    private val binding: ItemReceivedFileBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UploadingFileItem) {
        val name = item.uploadingFile.file.name
        binding.t1Tv.text = resourceProvider.getFileNameWithoutExtension(name)
        binding.t9Tv.text = resourceProvider.getFileExtension(name)
        binding.t10Tv.text = resourceProvider.formatTime(item.uploadingFile.dateTime)
        // Clears any status icon a recycled row may still carry, because this layout is shared
        // with ReceivedFileViewHolder, which sets one.
        binding.t11Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Each bind replaces both listeners with ones that capture this item, so a recycled row
        // never reports an older item.
        itemView.setOnClickListener { onResume(item) }
        binding.t11Tv.setOnClickListener { onCancel(item) }
        bindPayload(item)
    }

    /** Only the upload's state and progress change between updates. */
    fun bindPayload(item: UploadingFileItem) {
        val file = item.uploadingFile
        val context = itemView.context
        // The bar shows only in PROGRESS; COMPLETE, ERROR and CANCELED_RE_UPLOADING hide it.
        binding.progressBar.visibility = if (file.status == UploadStatus.PROGRESS) View.VISIBLE else View.GONE
        // A null progress counts as 0, both for the bar and for the progress text below.
        binding.progressBar.progress = file.progress ?: 0
        // The when is used as a value, so it has to list every UploadStatus value.
        binding.t11Tv.text = when (file.status) {
            UploadStatus.PROGRESS -> context.getString(StringIds.fileUploadProgress, file.progress ?: 0)
            UploadStatus.COMPLETE -> context.getString(StringIds.fileUploadComplete)
            UploadStatus.ERROR -> context.getString(StringIds.fileUploadError)
            UploadStatus.CANCELED_RE_UPLOADING -> context.getString(StringIds.fileUploadCanceled)
        }
        // Only ERROR uses poorImageColor; every other state uses neutralColor.
        binding.t11Tv.setTextColor(
            if (file.status == UploadStatus.ERROR) resourceProvider.poorImageColor else resourceProvider.neutralColor
        )
    }
}
