/*
 * Shows a comment's attachments in a RecyclerView, keeping server documents and local picked files
 * together in one untyped list. setComment rebuilds that list in a fixed group order: server
 * documents, then files in the progress map, then unsent files. It then redraws everything.
 * getItemViewType chooses the type from each item's runtime class, and onCreateViewHolder gives
 * each holder the listener set for its type. bindItem casts the item back and binds it together
 * with the stored comment or task.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import attachment.ui.AttachmentViewHolder
import attachment.ui.CommentAttachmentListeners
import attachment.ui.ServerAttachmentListeners
import app.attachments2.FileTypeHelper
import app.attachments2.TaskStatusFormatter
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.tasksandfiles.AttachedDocument
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.databinding.ItemAttachmentBinding

class AttachmentsAdapter(
    private val filesTypeHelper: FileTypeHelper,
    private val taskResourcesHelper: TaskStatusFormatter
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    /**
     * Holders receive these listener sets only when onCreateViewHolder creates them, so assigning
     * a new value later does not reach holders that already exist.
     */
    var documentProgress: ServerAttachmentListeners = ServerAttachmentListeners()
    var fileProgress: CommentAttachmentListeners = CommentAttachmentListeners()
    
    private var topic: Task? = null
    private var commentViewObject: TopicCommentViewObject? = null
    /**
     * Only AttachedDocument and PickedFile objects are added here, and only through setComment.
     */
    private val items = ArrayList<Any>()

    fun setComment(comment: TopicCommentViewObject) {
        commentViewObject = comment

        items.clear()
        items.addAll(comment.serverAttachments)
        // The progress map is a HashMap, so the order of in-progress files within their group is
        // not defined.
        items.addAll(comment.attachmentsProgressMap.keys)
        items.addAll(comment.unsentAttachments)

        // The whole list is replaced without computing a diff, so every row is rebound.
        notifyDataSetChanged()
    }

    var task: Task?
        get() = topic
        set(task) {
            topic = task
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is PickedFile -> VIEW_TYPE_USER_FILE
            items[position] is AttachedDocument -> VIEW_TYPE_DOCUMENT
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return when (viewType) {
            // Holders for picked files get fileProgress, while every other view type gets
            // documentProgress.
            VIEW_TYPE_USER_FILE -> AttachmentViewHolder(
                parent,
                filesTypeHelper,
                taskResourcesHelper,
                fileProgress,
                ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> AttachmentViewHolder(
                parent,
                filesTypeHelper,
                taskResourcesHelper,
                documentProgress,
                ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Takes the type again from the position and casts to the matching class. A picked file is
     * bound with the current comment, and a document with whatever task is set at bind time, which
     * may be null.
     */
    fun bindItem(holder: AttachmentViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == VIEW_TYPE_USER_FILE) {
            val file = items[position] as PickedFile
            holder.bindCommentFile(file, commentViewObject)
        } else {
            val document = items[position] as AttachedDocument
            holder.bindServerFile(document, task)
        }
    }

    companion object {
        private const val VIEW_TYPE_USER_FILE = 0

        private const val VIEW_TYPE_DOCUMENT = 1
    }

}
