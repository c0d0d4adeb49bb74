/*
 * Maps Task and TaskStatus values to UI presentation: localized titles, resolved color ints, a
 * progress value, and a date string. The constructor fixes all resource ids, and several fields
 * share one value. Pended, waiting and the default background use the neutral color, while done
 * and the default icon use the in-progress color. Each color is resolved through
 * ContextUtilsKt.getColor, so the methods return color values rather than resource ids.
 * getSafeItem reads from the injected resources provider's id list.
 */
package app.attachments2;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.auth2.AuthErrorResources;
import app.extensions.ContextUtilsKt;
import app.resources.ColorRes;
import app.resources.Drawable2;
import app.resources.StringIds;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;

public final class TaskStatusFormatter {
    public static final int DEFAULT_SIZE = 8;
    public static final TaskStatusFormatterCompanion Companion = new TaskStatusFormatterCompanion();

    private final Context context;
    private final AuthErrorResources resourcesProvider;

    private final int listIcon;
    private final int inProgressTitle;
    private final int pendedTitle;
    private final int doneTitle;
    private final int waitingTitle;
    private final int unknownTitle;
    private final int allTitle;

    private final int inProgressIcon;
    private final int pendedIcon;
    private final int doneIcon;
    private final int waitingIcon;
    private final int defaultIcon;

    private final int activeBackground;
    private final int defaultBackground;

    public TaskStatusFormatter(Context context, AuthErrorResources resourcesProvider) {
        this.context = context;
        this.resourcesProvider = resourcesProvider;

        listIcon = Drawable2.listIcon;

        inProgressTitle = StringIds.taskStatusInProgress;
        pendedTitle = StringIds.taskStatusPended;
        doneTitle = StringIds.taskStatusDone;
        waitingTitle = StringIds.taskStatusWaiting;
        unknownTitle = StringIds.taskStatusUnknown;
        allTitle = StringIds.taskStatusAll;

        inProgressIcon = ColorRes.inProgressColor;
        pendedIcon = ColorRes.neutralColor;
        // The aliasing chain gives done and the default icon the in-progress color. Waiting and
        // the default background get the neutral color.
        doneIcon = inProgressIcon;
        waitingIcon = pendedIcon;
        defaultIcon = doneIcon;

        activeBackground = ColorRes.activeBackgroundColor;
        defaultBackground = waitingIcon;
    }

    // Falls back to the first resource id when the index is out of range.
    public final int getSafeItem(int index) {
        AuthErrorResources resources = this.resourcesProvider;
        ArrayList<Integer> resourceIds = resources.getResourceIds();
        // With three ids, index 1 returns the second id, while index 5 or -1 falls back to the
        // first id. If the list is empty, get(0) throws IndexOutOfBoundsException.
        return ((Number) (index >= 0 && index < resourceIds.size() ? resourceIds.get(index)
                : Integer.valueOf(((Number) resourceIds.get(0)).intValue()))).intValue();
    }

    public final String getStatusTitle(TaskStatus taskStatus) {
        Context context = this.context;

        int titleRes;
        // There is no fallback title here, unlike in getStatusText. A null status throws
        // NullPointerException, and a constant with no case throws NoWhenBranchMatchedException.
        switch (taskStatus) {
            case IN_PROGRESS:
                titleRes = inProgressTitle;
                break;
            case PENDED:
                titleRes = pendedTitle;
                break;
            case DONE:
                titleRes = doneTitle;
                break;
            case WAITING_FOR_USER_ACTION:
                titleRes = waitingTitle;
                break;
            case ALL:
                titleRes = allTitle;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        String string = context.getString(titleRes);
        return string;
    }

    public final String formatLastMessageTime(Task task) {
        // A new formatter is built on each call. It writes a day and month padded to two digits
        // plus a four-digit year, separated by dots.
        String formatted = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(task.getLastMessageTime());
        return formatted;
    }

    public final int getListIcon() {
        return this.listIcon;
    }

    public final int getStatusIcon(Task task) {
        Context context = this.context;
        TaskStatus status = task.getStatus();

        int colorRes;
        // A null status and any constant without a case, such as ALL, both get the default icon,
        // which is the in-progress color.
        if (status == null) {
            colorRes = defaultIcon;
        } else {
            switch (status) {
                case IN_PROGRESS:
                    colorRes = inProgressIcon;
                    break;
                case PENDED:
                    colorRes = pendedIcon;
                    break;
                case DONE:
                    colorRes = doneIcon;
                    break;
                case WAITING_FOR_USER_ACTION:
                    colorRes = waitingIcon;
                    break;
                default:
                    colorRes = defaultIcon;
                    break;
            }
        }

        return ContextUtilsKt.getColor(context, colorRes);
    }

    public final String getStatusText(Task task) {
        Context context = this.context;
        TaskStatus status = task.getStatus();

        int titleRes;
        // A null status and any constant without a case, including ALL, produce the unknown-status
        // title.
        if (status == null) {
            titleRes = unknownTitle;
        } else {
            switch (status) {
                case IN_PROGRESS:
                    titleRes = inProgressTitle;
                    break;
                case PENDED:
                    titleRes = pendedTitle;
                    break;
                case DONE:
                    titleRes = doneTitle;
                    break;
                case WAITING_FOR_USER_ACTION:
                    titleRes = waitingTitle;
                    break;
                default:
                    titleRes = unknownTitle;
                    break;
            }
        }

        String string = context.getString(titleRes);
        return string;
    }

    public final int getStatusProgress(Task task) {
        TaskStatus status = task.getStatus();
        int progress;
        if (status == null) {
            progress = 0;
        } else {
            // IN_PROGRESS falls to the default and gets 0, the same as a null status. Only PENDED,
            // DONE and WAITING_FOR_USER_ACTION give 20.
            switch (status) {
                case PENDED:
                case DONE:
                case WAITING_FOR_USER_ACTION:
                    progress = 20;
                    break;
                default:
                    progress = 0;
            }
        }

        return progress;
    }

    public final int getStatusColor(Task task) {
        // This is the only task method here that accepts a null task. The other methods call
        // task.getStatus() directly.
        if (task == null) {
            return ContextUtilsKt.getColor(this.context, ColorRes.unknownColor);
        } else {
            Context context = this.context;
            TaskStatus status = task.getStatus();

            int colorRes;
            if (status == null) {
                colorRes = ColorRes.unknownColor;
            } else {
                // IN_PROGRESS falls to the unknown color, while DONE uses the in-progress color.
                switch (status) {
                    case PENDED:
                        colorRes = ColorRes.neutralColor;
                        break;
                    case DONE:
                        colorRes = ColorRes.inProgressColor;
                        break;
                    case WAITING_FOR_USER_ACTION:
                        colorRes = ColorRes.neutralColor;
                        break;
                    default:
                        colorRes = ColorRes.unknownColor;
                        break;
                }
            }

            return ContextUtilsKt.getColor(context, colorRes);
        }
    }

    public final int getStatusBackground(Task task) {
        Context context = this.context;
        TaskStatus status = task.getStatus();

        int colorRes;
        if (status == null) {
            colorRes = this.defaultBackground;
        } else {
            // Only PENDED and WAITING_FOR_USER_ACTION get the active background. Every other
            // status, including null, gets the default background, which is the neutral color.
            switch (status) {
                case PENDED:
                case WAITING_FOR_USER_ACTION:
                    colorRes = this.activeBackground;
                    break;
                default:
                    colorRes = this.defaultBackground;
            }
        }

        return ContextUtilsKt.getColor(context, colorRes);
    }

    public static final class TaskStatusFormatterCompanion {
        private TaskStatusFormatterCompanion() {
        }
    }
}
