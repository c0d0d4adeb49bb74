/*
 * Shows one topic comment row: its date, text, author line, avatar and a nested list of
 * attachments. bind is the entry point and runs the same steps each time a row is reused, with
 * every step overwriting what the previous comment left in the views. Whether a comment counts as
 * the current user's decides both the author text and the avatar source. Each holder owns its own
 * attachments adapter, wired in the constructor to the click listeners shared by the parent
 * adapter, and refills it on every bind.
 */
package app.attachments;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.FileTypeHelper;
import app.attachments2.TaskStatusFormatter;
import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.extensions.ContextUtilsKt;
import app.extensions.ImageViewExtKt;
import app.extensions.RecyclerViewExtKt;
import app.extensions.ViewExtKt;
import app.resources.StringIds;

import attachment.ui.CommentAttachmentListeners;
import attachment.ui.ServerAttachmentListeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.evrania.android.data.model.tasksandfiles.Author;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.databinding.ItemTopicCommentBinding;

public final class TopicCommentViewHolder extends RecyclerView.ViewHolder {

    private final EndpointSettings endpointProvider;

    private final AuthProvider authProvider;

    private final TaskStatusFormatter taskResourcesHelper;

    private final ItemTopicCommentBinding binding;

    /**
     * One per row, created once; bindAttachments feeds it the current comment on each bind.
     */
    private final AttachmentsAdapter attachmentsAdapter;

    /**
     * Three y letters still print the full year, because SimpleDateFormat shortens the year only
     * for exactly two letters; the default locale is read once, when the holder is made.
     */
    private final SimpleDateFormat dateFormat;

    public TopicCommentViewHolder(
            ViewGroup parent,
            EndpointSettings endpointProvider,
            AuthProvider authProvider,
            FileTypeHelper filesTypeHelper,
            TaskStatusFormatter taskResourcesHelper,
            ServerAttachmentListeners serverAttachmentClickListener,
            CommentAttachmentListeners commentTaskAttachmentClickListener,
            ItemTopicCommentBinding binding
    ) {
        super(binding.getRoot());
        this.endpointProvider = endpointProvider;
        this.authProvider = authProvider;
        this.taskResourcesHelper = taskResourcesHelper;
        this.binding = binding;
        this.attachmentsAdapter = new AttachmentsAdapter(filesTypeHelper, taskResourcesHelper);
        this.dateFormat = new SimpleDateFormat("dd.MM.yyy HH:mm", Locale.getDefault());
        binding.layoutCommentTopicAttachments.setAdapter(this.attachmentsAdapter);
        RecyclerView commentList = binding.layoutCommentTopicAttachments;
        RecyclerViewExtKt.setFlexboxLayoutManager(commentList);
        // Hands the shared listeners to the nested adapter, so attachment clicks in any row reach
        // the same objects.
        this.attachmentsAdapter.setDocumentProgress(serverAttachmentClickListener);
        this.attachmentsAdapter.setFileProgress(commentTaskAttachmentClickListener);
    }

    // Own comments show the task status icon or the picked file; others show the author's avatar.
    private final void bindAvatar(TopicCommentViewObject comment, String userId, Integer taskStatusId, String filePath, String fileName) {
        // Cancels any load still running for the comment this recycled row showed before and
        // blanks the image. Without this a late result could land on the new comment, and rows
        // without an avatar would keep the old picture.
        Glide.with(this.binding.imageViewTopicCommentAvatar).clear(this.binding.imageViewTopicCommentAvatar);
        this.binding.imageViewTopicCommentAvatar.setImageDrawable(null);
        // Other users' comments show only the author's avatar, fetched with the access token. A
        // missing author or avatar id leaves the image blank.
        if (!isCurrentUser(comment, userId)) {
            Author author = comment.getAuthor();
            if (author == null) {
                return;
            }
            String avatarId = author.getAvatarId();
            if (avatarId != null) {
                CircleImageView circleImageView = this.binding.imageViewTopicCommentAvatar;
                ImageViewExtKt.loadAvatar(circleImageView, this.endpointProvider.getAvatarUrl(avatarId), this.authProvider.getAccessToken());
                return;
            }
            return;
        }
        // For own comments a selected status takes precedence over a picked file; with neither
        // set, the image stays blank.
        if (taskStatusId != null) {
            CircleImageView circleImageView = this.binding.imageViewTopicCommentAvatar;
            Context context = itemView.getContext();
            // The status id goes through getSafeItem to a drawable resource, which is shown
            // circle-cropped.
            ImageViewExtKt.loadDrawable(circleImageView,
                    ContextUtilsKt.getDrawable(context, this.taskResourcesHelper.getSafeItem(taskStatusId)),
                    new RequestOptions().circleCrop());
            return;
        }
        if (filePath != null) {
            CircleImageView circleImageView = this.binding.imageViewTopicCommentAvatar;
            ImageViewExtKt.loadAvatar(circleImageView, filePath, fileName);
        }
    }

    private final void bindAttachments(TopicCommentViewObject comment, Task task) {
        this.attachmentsAdapter.setTask(task);
        this.attachmentsAdapter.setComment(comment);
        // Checked after setTask and setComment so the count reflects this comment; a count of zero
        // hides the nested list.
        if (this.attachmentsAdapter.getItemCount() <= 0) {
            RecyclerView recyclerView = this.binding.layoutCommentTopicAttachments;
            ViewExtKt.gone(recyclerView);
        } else {
            RecyclerView recyclerView2 = this.binding.layoutCommentTopicAttachments;
            ViewExtKt.visible(recyclerView2);
        }
    }

    private final void bindAuthor(TopicCommentViewObject comment, String userId) {
        // Own comments get a fixed label instead of a name and position.
        if (isCurrentUser(comment, userId)) {
            this.binding.authorText.setText(itemView.getResources().getString(StringIds.currentUserAuthorName));
            return;
        }
        TextView textView = this.binding.authorText;
        Locale locale = Locale.getDefault();
        // The pattern receives the name, then the position. A missing name becomes an empty
        // string, and a missing position falls back to the default position string.
        String string2 = itemView.getResources().getString(StringIds.authorNameWithPosition);
        Object[] objArr = new Object[2];
        Author author = comment.getAuthor();
        String name;
        if (author == null || (name = author.getName()) == null) {
            name = "";
        }
        objArr[0] = name;
        Author author2 = comment.getAuthor();
        String string;
        if (author2 == null || (string = author2.getPosition()) == null) {
            string = itemView.getResources().getString(StringIds.defaultAuthorPosition);
        }
        objArr[1] = string;
        String sequenceSequence = String.format(locale, string2, Arrays.copyOf(objArr, 2));
        textView.setText(sequenceSequence);
    }

    // A comment without an author counts as the current user's own.
    private final boolean isCurrentUser(TopicCommentViewObject comment, String userId) {
        Author author = comment.getAuthor();
        // A null userId matches an author whose id is also null, so such comments count as the
        // current user's too.
        return author == null ? true : Objects.equals(comment.getAuthor().getId(), userId);
    }

    public final void bind(
            TopicCommentViewObject comment,
            String userId, Task task, Integer taskStatusId,
            String filePath, String fileName
    ) {
        // Each step sets or hides its view unconditionally, so nothing from the comment this row
        // showed before survives.
        this.binding.dateText.setText(this.dateFormat.format(comment.getDateTime()));
        CharSequence text = comment.getText();
        // Null or empty text hides the text view instead of showing a blank line; the else branch
        // has to make it visible again for reused rows that hid it.
        if (text == null || text.length() == 0) {
            TextView textView = this.binding.textViewTopicCommentText;
            ViewExtKt.gone(textView);
        } else {
            TextView textView2 = this.binding.textViewTopicCommentText;
            ViewExtKt.visible(textView2);
            this.binding.textViewTopicCommentText.setText(comment.getText());
        }
        bindAuthor(comment, userId);
        bindAvatar(comment, userId, taskStatusId, filePath, fileName);
        bindAttachments(comment, task);
    }
}
