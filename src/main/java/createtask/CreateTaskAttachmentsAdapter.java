/*
 * Keeps the picked files shown as attachment rows on the create-task screen and binds each one to
 * an AttachmentViewHolder. Files come in through addFiles or addFileList and leave through
 * removeFile, and every change redraws the whole list with notifyDataSetChanged. Every view holder
 * gets the same TaskAttachmentListeners object, so callbacks set through getItemCallbacks are the
 * ones every row is given.
 */
package createtask;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ui.AttachmentViewHolder;
import attachment.ui.TaskAttachmentListeners;

import app.attachments2.FileTypeHelper;
import app.attachments2.TaskStatusFormatter;

import java.util.ArrayList;
import java.util.List;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.databinding.ItemAttachmentBinding;

public final class CreateTaskAttachmentsAdapter extends RecyclerView.Adapter {
    private final FileTypeHelper fileTypeHelper;
    private final TaskStatusFormatter taskResourcesHelper;
    /**
     * Raw list whose elements are treated as PickedFile; bindFile casts each one, so any other
     * element type fails with ClassCastException when its row is bound.
     */
    private List files = new ArrayList();
    /**
     * One listener object for all rows; the fragment sets its remove and click callbacks after
     * attaching the adapter.
     */
    private TaskAttachmentListeners itemCallbacks = new TaskAttachmentListeners();

    public CreateTaskAttachmentsAdapter(FileTypeHelper filesTypeHelper,
                                  TaskStatusFormatter taskResourcesHelper) {
        super();
        this.fileTypeHelper = filesTypeHelper;
        this.taskResourcesHelper = taskResourcesHelper;
    }

    public final void addFiles(ArrayList filesList) {
        this.files.addAll(filesList);
        this.notifyDataSetChanged();
    }

    public final void addFileList(List filesList) {
        this.files.addAll(filesList);
        this.notifyDataSetChanged();
    }

    public final TaskAttachmentListeners getItemCallbacks() {
        return this.itemCallbacks;
    }

    /**
     * Returns a new ArrayList, so callers that save or submit the files cannot change the
     * adapter's list through it.
     */
    public final ArrayList getFiles() {
        return new ArrayList(this.files);
    }

    public final int getFileCount() {
        return this.files.size();
    }

    public void bindFile(AttachmentViewHolder holder, int position) {
        holder.bindTaskFile((PickedFile)this.files.get(position));
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FileTypeHelper fileTypeHelper = this.fileTypeHelper;
        TaskStatusFormatter taskResourcesHelper = this.taskResourcesHelper;
        TaskAttachmentListeners itemCallbacks = this.itemCallbacks;
        ItemAttachmentBinding binding = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttachmentViewHolder(parent, fileTypeHelper, taskResourcesHelper, itemCallbacks, binding);
    }

    public final void removeFile(PickedFile item) {
        // Removes the first element equal to item; if none matches, the list stays the same but is
        // still redrawn.
        this.files.remove(item);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindFile((AttachmentViewHolder)holder, position);
    }
}
