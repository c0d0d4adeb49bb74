/*
 * Keeps the comment rows of a topic for a RecyclerView in the items list it shares with
 * BaseListAdapter, and creates and binds one TopicCommentViewHolder per row. A single new comment
 * goes to the top through addComment. addAttachmentComments sorts a loaded batch, drops rows
 * already shown, appends the rest at the bottom and marks the end when nothing is left. Per-list
 * settings (user id, task, selected status, picked file) sit in fields that every bind reads, so
 * each setter redraws all rows. The two click-listener objects are created once here and handed to
 * every holder.
 */
package app.attachments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import attachment.ui.CommentAttachmentListeners;
import attachment.ui.ServerAttachmentListeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.adapter.BaseListAdapter;
import app.attachments2.FileTypeHelper;
import app.attachments2.TaskStatusFormatter;
import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.databinding.ItemTopicCommentBinding;

public final class TopicCommentAdapter extends BaseListAdapter {

    private final EndpointSettings endpointProvider;

    private final AuthProvider authProvider;

    private final FileTypeHelper filesTypeHelper;

    private final TaskStatusFormatter taskResourcesHelper;

    private Task task;

    private String userId;

    /**
     * Passed to each holder as its task status id; null until setSelectedPosition is called, so
     * until then own comments fall back to the picked-file avatar.
     */
    private Integer selectedPosition;

    /**
     * Picked file used as the avatar of own comments when no status is selected; null until
     * setFilePath is called.
     */
    private String filePath;

    private String fileName;

    /**
     * Created once and shared by every holder, so a listener set on it through the getter reaches
     * all rows, including rows created later.
     */
    private ServerAttachmentListeners serverAttachmentClickListener;

    private CommentAttachmentListeners commentTaskAttachmentClickListener;

    public TopicCommentAdapter(
            EndpointSettings endpointProvider,
            AuthProvider authProvider,
            FileTypeHelper filesTypeHelper,
            TaskStatusFormatter taskResourcesHelper
    ) {
        super();
        this.endpointProvider = endpointProvider;
        this.authProvider = authProvider;
        this.filesTypeHelper = filesTypeHelper;
        this.taskResourcesHelper = taskResourcesHelper;
        this.serverAttachmentClickListener = new ServerAttachmentListeners();
        this.commentTaskAttachmentClickListener = new CommentAttachmentListeners();
    }

    // Orders by date; on equal dates, comments with an author come before those without.
    private static final int compareComments(TopicCommentViewObject first, TopicCommentViewObject second) {
        if (first.getDateTime().compareTo(second.getDateTime()) > 0) {
            return 1;
        }
        if (first.getDateTime().compareTo(second.getDateTime()) < 0) {
            return -1;
        }
        if (Objects.equals(first.getDateTime(), second.getDateTime())) {
            if (first.getAuthor() == null && second.getAuthor() == null) {
                return 0;
            }
            // Example: two comments at the same moment, the first without an author, return 1, so
            // the authorless one sorts after; once addAttachmentComments reverses the batch, it
            // shows above the authored one.
            if (first.getAuthor() == null && second.getAuthor() != null) {
                return 1;
            }
            if (first.getAuthor() != null && second.getAuthor() == null) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public int getDataItemCount() {
        return this.items.size();
    }

    /**
     * Inserts at index 0, the newest end of the list. It returns true only when no equal item (by
     * equals) was already present; an equal comment leaves the list untouched and returns false.
     */
    public final boolean addComment(TopicCommentViewObject comment) {
        int indexOf = this.items.indexOf(comment);
        if (indexOf == -1) {
            this.items.add(0, comment);
            notifyDataSetChanged();
        }
        return indexOf == -1;
    }

    /**
     * Sorts the batch oldest first, removes entries that match a shown row, then reverses it so
     * the newest of the batch comes first, and appends it below the current rows. Example:
     * incoming times 10:00, 09:00, 11:00 sort to 09, 10, 11 and are appended as 11, 10, 09.
     */
    public final void addAttachmentComments(List items) {
        // Taken before the append so notifyItemRangeInserted reports where the new rows start.
        int oldCount = this.items.size();
        Iterable sorted = (Iterable) CollectionsKt.sortedWith((Iterable) items,
                (Comparator<TopicCommentViewObject>) (first, second) -> compareComments(first, second));
        Collection newComments = new ArrayList<>();
        for (Object element : sorted) {
            TopicCommentViewObject comment = (TopicCommentViewObject) element;
            // Each incoming comment is compared only with rows already in the adapter, not with
            // earlier entries of the same batch, so two identical incoming comments both stay.
            List current = getItems();
            // Skip comments already shown with the same text and the same first attachment name.
            boolean duplicate = false;
            for (Object existing : current) {
                TopicCommentViewObject existingComment = (TopicCommentViewObject) existing;
                AttachedDocument first = (AttachedDocument) CollectionsKt.firstOrNull(existingComment.getServerAttachments());
                AttachedDocument second = (AttachedDocument) CollectionsKt.firstOrNull(comment.getServerAttachments());
                if (Objects.equals(existingComment.getText(), comment.getText())) {
                    String firstName = first != null ? first.getName() : null;
                    String secondName = second != null ? second.getName() : null;
                    // When both comments lack server attachments both names are null, which
                    // Objects.equals treats as equal, so matching text alone marks a duplicate.
                    if (Objects.equals(firstName, secondName)) {
                        duplicate = true;
                        break;
                    }
                }
            }
            if (!duplicate) {
                newComments.add(element);
            }
        }

        List filtered = CollectionsKt.toMutableList((Collection) CollectionsKt.reversed(newComments));
        // After the reversal the first entry is the newest of the batch. If its text equals the
        // text of the current top row it is dropped, even when its attachments differ.
        if (!filtered.isEmpty()) {
            List current = getItems();
            if (!current.isEmpty()) {
                String first = ((TopicCommentViewObject) CollectionsKt.first(filtered)).getText();
                List currentItems = getItems();
                if (Objects.equals(first, ((TopicCommentViewObject) CollectionsKt.first(currentItems)).getText())) {
                    CollectionsKt.removeFirst(filtered);
                }
            }
        }
        // An empty result, whether the batch was empty or held only duplicates, tells the base
        // adapter that no older comments remain.
        if (filtered.isEmpty()) {
            setEndReached(true);
        }
        // getDataItemCount is the current size, so the new rows go after all existing ones.
        this.items.addAll(getDataItemCount(), filtered);
        notifyItemRangeInserted(oldCount, filtered.size());
    }

    public final CommentAttachmentListeners getCommentTaskAttachmentClickListener() {
        return this.commentTaskAttachmentClickListener;
    }

    public final List getItems() {
        return this.items;
    }

    /**
     * Returns the last row, which in the newest-first order built by addComment and
     * addAttachmentComments is the oldest loaded comment; null when the list is empty.
     */
    public final TopicCommentViewObject getFirstItem() {
        List items = this.items;
        return (TopicCommentViewObject) CollectionsKt.lastOrNull(items);
    }

    public final ServerAttachmentListeners getServerAttachmentClickListener() {
        return this.serverAttachmentClickListener;
    }

    /**
     * selectedPosition is handed over as the holder's task status id.
     */
    public void bindComment(TopicCommentViewHolder holder, int position) {
        Object object = this.items.get(position);
        holder.bind((TopicCommentViewObject) object, this.userId, this.task, this.selectedPosition,
                this.filePath, fileName);
    }

    @Override
    public TopicCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EndpointSettings endpointSettings = this.endpointProvider;
        AuthProvider authProvider = this.authProvider;
        FileTypeHelper filesTypeHelper = this.filesTypeHelper;
        TaskStatusFormatter taskResourcesHelper = this.taskResourcesHelper;
        ServerAttachmentListeners serverAttachmentClickListener = this.serverAttachmentClickListener;
        CommentAttachmentListeners commentTaskAttachmentClickListener = this.commentTaskAttachmentClickListener;
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemTopicCommentBinding binding = ItemTopicCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TopicCommentViewHolder(parent, endpointSettings, authProvider, filesTypeHelper, taskResourcesHelper, serverAttachmentClickListener, commentTaskAttachmentClickListener, binding);
    }

    /**
     * Removes the picked file from the comment's own list of unsent attachments, so the change
     * lives in the comment object. All rows are redrawn because the adapter does not look up which
     * position holds that comment.
     */
    public final void removeFile(PickedFile file, TopicCommentViewObject comment) {
        comment.getUnsentAttachments().remove(file);
        notifyDataSetChanged();
    }

    /**
     * Like setSelectedPosition, setTask and setUserId, this stores a value that every bind reads,
     * and so redraws all rows.
     */
    public final void setFilePath(String path, String fileName) {
        this.filePath = path;
        this.fileName = fileName;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row with the same comment id and refreshes only that position; an unknown
     * id changes nothing.
     */
    public final void updateComment(TopicCommentViewObject comment) {
        List items = this.items;
        int index = -1;
        int position = 0;
        for (Object it : items) {
            if (Objects.equals(((TopicCommentViewObject) it).getCommentId(),
                    comment.getCommentId())) {
                index = position;
                break;
            }
            position++;
        }
        if (index != -1) {
            this.items.set(index, comment);
            notifyItemChanged(index);
        }
    }

    public final void setTask(Task task) {
        this.task = task;
        notifyDataSetChanged();
    }

    public final void setUserId(String userId) {
        this.userId = userId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindComment((TopicCommentViewHolder) viewHolder, position);
    }

}
