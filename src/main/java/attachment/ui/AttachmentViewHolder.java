/*
 * Binds one attachment row (icon, name, name colour, remove button, upload progress) for three
 * sources: documents on a server task, files picked for a task, and files on a comment. Each bind
 * method first calls showFileIcon and bindFileNameAndColor, then wires taps to one of three
 * listener sets held by the holder. Every set starts out as no-op handlers. Each overloaded
 * constructor delegates to the base one and then swaps in the one set it receives, so a holder
 * built for one source reacts only to that source's callbacks.
 */
package attachment.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.TopicCommentViewObject;
import app.attachments2.FileTypeHelper;
import app.attachments2.TaskStatusFormatter;
import app.extensions.ContextUtilsKt;
import app.extensions.ViewExtKt;
import app.resources.ColorRes;
import app.resources.Drawable2;
import app.resources.StringIds;

import java.util.Optional;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.databinding.ItemAttachmentBinding;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    private final FileTypeHelper filesTypeHelper;
    private final TaskStatusFormatter taskResourcesHelper;
    private final ItemAttachmentBinding binding;
    /**
     * Not final, so the overloaded constructors can replace the default set after delegating to
     * the base constructor.
     */
    private TaskAttachmentListeners taskListeners;
    private ServerAttachmentListeners serverListeners;
    private CommentAttachmentListeners commentListeners;

    public AttachmentViewHolder(
            ViewGroup parent,
            FileTypeHelper filesTypeHelper,
            TaskStatusFormatter taskResourcesHelper,
            ItemAttachmentBinding binding
    ) {
        super(binding.getRoot());
        this.filesTypeHelper = filesTypeHelper;
        this.taskResourcesHelper = taskResourcesHelper;
        this.binding = binding;
        this.taskListeners = new TaskAttachmentListeners();
        this.serverListeners = new ServerAttachmentListeners();
        this.commentListeners = new CommentAttachmentListeners();
    }

    /**
     * Server documents cannot be removed from this row, so the remove button is hidden and a row
     * tap passes the document to onServerFileClick.
     */
    public void bindServerFile(final AttachedDocument attachedDocument, final Task task) {
        showFileIcon(attachedDocument.getName());
        bindFileNameAndColor(attachedDocument.getName(), task);

        ViewExtKt.gone(binding.imageButtonRemove);
        itemView.setOnClickListener(v -> serverListeners.getOnServerFileClick().invoke(attachedDocument));
    }

    private void showFileIcon(String fileName) {
        int iconRes = filesTypeHelper.getFileIconRes(fileName);
        binding.imageViewAttachment.setImageResource(iconRes);
    }

    private void bindFileNameAndColor(String fileName, Task task) {
        // The name colour follows the task's status; the task-file and comment bind methods pass
        // null as the task.
        @ColorInt final int color = taskResourcesHelper.getStatusColor(task);
        binding.text.setTextColor(color);

        // A missing name shows a placeholder string from resources instead of an empty label.
        if (fileName == null) {
            fileName = itemView.getResources().getString(StringIds.missingFileName);
        }

        binding.text.setText(fileName);
    }

    public void bindTaskFile(final PickedFile file) {
        showFileIcon(file.getName());
        bindFileNameAndColor(file.getName(), null);

        // The root view is itemView, so this tap target is the whole row, the same as in the other
        // bind methods.
        binding.getRoot().setOnClickListener(v -> taskListeners.getOnFileClick().invoke(file));
        binding.imageButtonRemove.setOnClickListener(v -> taskListeners.getOnFileRemove().invoke(file));
    }

    public void bindCommentFile(final PickedFile file, TopicCommentViewObject comment) {
        View itemView = this.itemView;

        showFileIcon(file.getName());
        bindFileNameAndColor(file.getName(), null);

        ViewExtKt.gone(binding.imageButtonRemove);
        // This is the default tap; the unsent branch below may replace it, because a view keeps
        // only the last listener set on it.
        itemView.setOnClickListener(v -> commentListeners.getOnFileClick().invoke(file));

        // A file present in the progress map is still being uploaded
        boolean uploading = comment != null &&
                comment.getAttachmentsProgressMap() != null &&
                comment.getAttachmentsProgressMap().containsKey(file);

        // Uploading rows swap the icon for the progress bar; a key mapped to null shows 0
        // progress.
        if (uploading) {
            ViewExtKt.invisible(binding.imageViewAttachment);
            ViewExtKt.visible(binding.progressBarAttachment);
            binding.progressBarAttachment.setProgress(
                    Optional.ofNullable(comment.getAttachmentsProgressMap().get(file)).orElse(0));
        } else {
            ViewExtKt.visible(binding.imageViewAttachment);
            ViewExtKt.gone(binding.progressBarAttachment);
        }

        // This runs after the upload branch, so an unsent file always ends with its icon visible,
        // even when it also appears in the progress map.
        if (comment != null && comment.getUnsentAttachments() != null
                && comment.getUnsentAttachments().contains(file)) {
            ViewExtKt.visible(binding.imageViewAttachment);
            binding.imageViewAttachment.setImageResource(Drawable2.unsentAttachment);

            binding.imageViewAttachment.setColorFilter(
                    ContextUtilsKt.getColor(itemView.getContext(), ColorRes.unsentAttachmentTint));
            // Unsent files send taps to onFileAction together with the comment, instead of to
            // onFileClick.
            itemView.setOnClickListener(v -> commentListeners.getOnFileAction().invoke(file, comment));
        } else {
            // Holders are recycled, so a tint left over from an earlier unsent file must be
            // cleared here.
            binding.imageViewAttachment.clearColorFilter();
        }
    }

    /**
     * Task-file holder: only taskListeners is replaced, so server and comment taps stay no-ops.
     */
    public AttachmentViewHolder(
            ViewGroup parent,
            FileTypeHelper filesTypeHelper, TaskStatusFormatter taskResourcesHelper,
            TaskAttachmentListeners createTaskAttachmentClickListener,
            ItemAttachmentBinding binding) {
        this(parent, filesTypeHelper, taskResourcesHelper, binding);
        this.taskListeners = createTaskAttachmentClickListener;
    }

    public AttachmentViewHolder(
            ViewGroup parent,
            FileTypeHelper filesTypeHelper,
            TaskStatusFormatter taskResourcesHelper,
            ServerAttachmentListeners serverAttachmentClickListener,
            ItemAttachmentBinding binding
    ) {
        this(parent, filesTypeHelper, taskResourcesHelper, binding);
        this.serverListeners = serverAttachmentClickListener;
    }

    public AttachmentViewHolder(
            ViewGroup parent,
            FileTypeHelper filesTypeHelper,
            TaskStatusFormatter taskResourcesHelper,
            CommentAttachmentListeners commentTaskAttachmentClickListener,
            ItemAttachmentBinding binding) {
        this(parent, filesTypeHelper, taskResourcesHelper, binding);
        this.commentListeners = commentTaskAttachmentClickListener;
    }
}
