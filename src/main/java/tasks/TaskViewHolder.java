/*
 * Binds one task row of a RecyclerView list through an ItemTaskBinding. bind() picks the avatar
 * from the task status and the optional num and str arguments, and fills the status text and color
 * from TaskStatusFormatter. It also shows or hides the last-update date and the new-message badge,
 * and sets a click listener that hands the task to the callback given at construction.
 */
package tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.TaskStatusFormatter;
import app.extensions.ContextUtilsKt;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.resources.StringIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.databinding.ItemTaskBinding;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public static final TaskViewHolderCompanion Companion = new TaskViewHolderCompanion(null);
    public static final int DEFAULT_SIZE = 8;
    private final ItemTaskBinding binding;
    private final Function1<? super Task, Unit> onItemClickListener;
    private final TaskStatusFormatter taskResourcesHelper;

    /**
     * Only the binding's root becomes the item view; the formatter and the click callback are kept
     * for bind().
     */
    public TaskViewHolder(ViewGroup parent, TaskStatusFormatter taskResourcesHelper, Function1<? super Task, Unit> onItemClickListener, ItemTaskBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(taskResourcesHelper, "taskResourcesHelper");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.taskResourcesHelper = taskResourcesHelper;
        this.onItemClickListener = onItemClickListener;
        this.binding = binding;
    }

    /**
     * Sets the row's views from item, so a recycled holder shows the new task; num selects a
     * formatter drawable, and str with str2 go to loadAvatar, each used only when the task is not
     * IN_PROGRESS.
     */
    public final void bind(final Task item, Integer num, String str, String str2) {
        Intrinsics.checkNotNullParameter(item, "item");
        View view = this.itemView;
        // Order of choice: an IN_PROGRESS task gets the formatter's list icon whatever the
        // arguments; otherwise num wins over str, and if both are null the avatar view is not
        // updated.
        if (isNotInProgress(item)) {
            if (num != null) {
                AppCompatImageView imageViewAvatar = this.binding.imageViewAvatar;
                Intrinsics.checkNotNullExpressionValue(imageViewAvatar, "imageViewAvatar");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ImageViewExtKt.loadDrawable(imageViewAvatar, ContextUtilsKt.getDrawable(context, this.taskResourcesHelper.getSafeItem(num)), (RequestOptions) new RequestOptions().circleCrop());
            } else if (str != null) {
                AppCompatImageView imageViewAvatar2 = this.binding.imageViewAvatar;
                Intrinsics.checkNotNullExpressionValue(imageViewAvatar2, "imageViewAvatar");
                ImageViewExtKt.loadAvatar(imageViewAvatar2, str, str2);
            }
        } else {
            AppCompatImageView imageViewAvatar3 = this.binding.imageViewAvatar;
            Intrinsics.checkNotNullExpressionValue(imageViewAvatar3, "imageViewAvatar");
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageViewExtKt.loadDrawable(imageViewAvatar3, ContextUtilsKt.getDrawable(context2, this.taskResourcesHelper.getListIcon()), (RequestOptions) new RequestOptions().circleCrop());
        }
        // The int returned by getStatusIcon is applied as the text color of the status label.
        this.binding.textViewStatus.setTextColor(this.taskResourcesHelper.getStatusIcon(item));
        this.binding.textViewStatus.setText(this.taskResourcesHelper.getStatusText(item));
        this.binding.textViewTitle.setText(item.getTitle());
        // Without a last message time the date view is set to gone, which also hides a date shown
        // by an earlier bind of this recycled view.
        if (item.getLastMessageTime() != null) {
            ViewExtKt.visible(this.binding.textViewUpdateDate);
            this.binding.textViewUpdateDate.setText(view.getContext().getString(StringIds.updateDate, this.taskResourcesHelper.formatLastMessageTime(item)));
        } else {
            AppCompatTextView textViewUpdateDate = this.binding.textViewUpdateDate;
            Intrinsics.checkNotNullExpressionValue(textViewUpdateDate, "textViewUpdateDate");
            ViewExtKt.gone(textViewUpdateDate);
        }
        updateNewMessagesCount(item);
        // A new listener is set on each bind, so a click reports the task bound last and not one
        // from an earlier use of this view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                TaskViewHolder.onItemClicked(TaskViewHolder.this, item, view2);
            }
        });
    }

    private static final void onItemClicked(TaskViewHolder this$0, Task item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClickListener.invoke(item);
    }

    /**
     * A null status also counts as not in progress, since only IN_PROGRESS is excluded.
     */
    private final boolean isNotInProgress(Task task) {
        TaskStatus status = task.getStatus();
        return status != TaskStatus.IN_PROGRESS;
    }

    /**
     * Badge rule: counts from 1 to 9 are formatted into newMessagesCount, so 5 shows that string
     * with 5; 10 or more shows the fixed newMessagesCountMax text; zero or a negative count hides
     * the badge.
     */
    private final void updateNewMessagesCount(Task task) {
        View view = this.itemView;
        int newMessagesCount = task.getNewMessagesCount();
        if (newMessagesCount > 0) {
            AppCompatTextView textViewNewMessagesCount = this.binding.textViewNewMessagesCount;
            Intrinsics.checkNotNullExpressionValue(textViewNewMessagesCount, "textViewNewMessagesCount");
            ViewExtKt.visible(textViewNewMessagesCount);
            if (newMessagesCount <= 9) {
                this.binding.textViewNewMessagesCount.setText(view.getContext().getString(StringIds.newMessagesCount, Integer.valueOf(newMessagesCount)));
                return;
            } else {
                this.binding.textViewNewMessagesCount.setText(view.getContext().getString(StringIds.newMessagesCountMax));
                return;
            }
        }
        AppCompatTextView textViewNewMessagesCount2 = this.binding.textViewNewMessagesCount;
        Intrinsics.checkNotNullExpressionValue(textViewNewMessagesCount2, "textViewNewMessagesCount");
        ViewExtKt.gone(textViewNewMessagesCount2);
    }

    public static final class TaskViewHolderCompanion {
        public TaskViewHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TaskViewHolderCompanion() {
        }
    }
}
