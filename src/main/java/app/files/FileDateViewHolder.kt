/*
 * Holder for the files list's day header: bind writes the item's dateTime, formatted by
 * DocumentStatusHelper.formatDate, into the header text.
 */
package app.files

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments2.DocumentStatusHelper
import org.evrania.android.data.model.tasksandfiles.FileDateItem
import org.evrania.android.databinding.ItemFilesDateBinding

/** The day header above the files of that day ("05 March"). */
class FileDateViewHolder(
    parent: ViewGroup,
    private val resourceProvider: DocumentStatusHelper,
    private val binding: ItemFilesDateBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rewrites the text on every bind, so a recycled header shows the new day.
     */
    fun bind(item: FileDateItem) {
        binding.dateText.text = resourceProvider.formatDate(item.dateTime)
    }
}
