package app.files

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments2.DocumentStatusHelper
import org.evrania.android.data.model.tasksandfiles.DocumentClientData
import org.evrania.android.databinding.ItemReceivedFileBinding

/**
 * A document of the files tab: name, extension, time and status. A tap opens it; a tap on the
 * status asks to replace a document the accountant couldn't use.
 */
class ReceivedFileViewHolder(
    parent: ViewGroup,
    private val resourceProvider: DocumentStatusHelper,
    private val onItemClick: (DocumentClientData) -> Unit,
    private val onItemActionCLick: (DocumentClientData) -> Unit,
    private val binding: ItemReceivedFileBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(document: DocumentClientData) {
        val name = document.fileName ?: document.documentName
        binding.t1Tv.text = resourceProvider.getFileNameWithoutExtension(name)
        binding.t9Tv.text = resourceProvider.getFileExtension(name)
        binding.t10Tv.text = document.dateTime?.let { resourceProvider.formatTime(it) } ?: ""
        binding.t11Tv.text = resourceProvider.getStatusText(document)
        binding.t11Tv.setTextColor(resourceProvider.getStatusColor(document))
        binding.t11Tv.setCompoundDrawablesWithIntrinsicBounds(resourceProvider.getStatusIcon(document), null, null, null)
        binding.progressBar.visibility = View.GONE
        itemView.setOnClickListener { onItemClick(document) }
        binding.t11Tv.setOnClickListener { onItemActionCLick(document) }
    }
}
