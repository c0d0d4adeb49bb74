/*
 * RecyclerView adapter that shows one row per AttachedDocument of a single task. Each holder is
 * built from the two helpers given to the constructor and the adapter's one
 * ServerAttachmentListeners. Each bind hands the holder the document at its position together with
 * the current task. setAttachments and setTask can be called in either order; each replaces its
 * value and redraws every row, so rows bound before setTask receive a null task.
 */
package app.taskdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ui.AttachmentViewHolder;
import attachment.ui.ServerAttachmentListeners;

import java.util.List;

import app.attachments2.FileTypeHelper;
import app.attachments2.TaskStatusFormatter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.databinding.ItemAttachmentBinding;

public final class AttachmentsAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount is 0 and nothing binds until setAttachments
     * supplies data.
     */
    private List<AttachedDocument> attachments;
    /**
     * Created once per adapter and passed to every holder, so a listener set on the object
     * returned by getDocumentSelection reaches all rows, including rows created earlier.
     */
    private ServerAttachmentListeners documentSelection;
    private final FileTypeHelper filesTypeHelper;
    private Task task;
    private final TaskStatusFormatter taskResourcesHelper;

    public AttachmentsAdapter(FileTypeHelper filesTypeHelper, TaskStatusFormatter taskResourcesHelper) {
        Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");
        Intrinsics.checkNotNullParameter(taskResourcesHelper, "taskResourcesHelper");
        this.filesTypeHelper = filesTypeHelper;
        this.taskResourcesHelper = taskResourcesHelper;
        this.attachments = CollectionsKt.emptyList();
        this.documentSelection = new ServerAttachmentListeners();
    }

    public final ServerAttachmentListeners getDocumentSelection() {
        return this.documentSelection;
    }

    /**
     * position must be below attachments.size() or get throws IndexOutOfBoundsException; that
     * holds while getItemCount reports the size of this same list.
     */
    public void bindDocument(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindServerFile(this.attachments.get(position), this.task);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FileTypeHelper fileTypeHelper = this.filesTypeHelper;
        TaskStatusFormatter taskStatusFormatter = this.taskResourcesHelper;
        ServerAttachmentListeners serverAttachmentListeners = this.documentSelection;
        ItemAttachmentBinding inflate = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AttachmentViewHolder(parent, fileTypeHelper, taskStatusFormatter, serverAttachmentListeners, inflate);
    }

    public final void setAttachments(List<AttachedDocument> attachments) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.attachments = attachments;
        // Whole-set refresh: the new list may differ in any way, so no per-item change is
        // computed.
        notifyDataSetChanged();
    }

    public final void setTask(Task task) {
        this.task = task;
        // Every row receives the task in bindDocument, so all rows must rebind even though the
        // list itself is unchanged.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates AttachmentViewHolder instances.
        bindDocument((AttachmentViewHolder) viewHolder, i);
    }
}
