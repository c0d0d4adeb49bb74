/*
 * Tests TaskStatusFormatter under Robolectric with a real AuthErrorResources. It covers status
 * texts and titles, the icon, status and background colours, progress values, and the avatar
 * lookup by index. The task helper builds Tasks that differ only in status.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import app.auth2.AuthErrorResources;
import app.resources.ColorRes;
import app.resources.R;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskStatusFormatterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskStatusFormatter formatter = new TaskStatusFormatter(context, new AuthErrorResources(context));

    private static Task task(TaskStatus status) {
        return new Task("7", 7, "Отчёт", status, null, null, null, 0, false, null, null);
    }

    /**
     * The formatter returns resolved colour ints, not resource ids, so the expected values go
     * through the same ContextCompat lookup.
     */
    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    @Test
    public void statusTextAndTitle() {
        assertEquals("Ожидает ответа", formatter.getStatusText(task(TaskStatus.WAITING_FOR_USER_ACTION)));
        // ALL and a null status both get the unknown text. ALL still has its own title when used
        // as a filter.
        assertEquals("Неизвестно", formatter.getStatusText(task(TaskStatus.ALL)));
        assertEquals("Неизвестно", formatter.getStatusText(task(null)));
        assertEquals("Все задачи", formatter.getStatusTitle(TaskStatus.ALL));
    }

    @Test
    public void statusColoursBackgroundAndProgress() {
        // For DONE the icon and the status colour agree. PENDED's icon is neutral, while
        // IN_PROGRESS's status colour is the unknown one, the same as for a null task.
        assertEquals(color(ColorRes.inProgressColor), formatter.getStatusIcon(task(TaskStatus.DONE)));
        assertEquals(color(ColorRes.neutralColor), formatter.getStatusIcon(task(TaskStatus.PENDED)));
        assertEquals(color(ColorRes.unknownColor), formatter.getStatusColor(null));
        assertEquals(color(ColorRes.unknownColor), formatter.getStatusColor(task(TaskStatus.IN_PROGRESS)));
        assertEquals(color(ColorRes.inProgressColor), formatter.getStatusColor(task(TaskStatus.DONE)));
        // In these checks only the waiting-for-user state gets the active background; IN_PROGRESS
        // gets neutral.
        assertEquals(color(ColorRes.activeBackgroundColor), formatter.getStatusBackground(task(TaskStatus.WAITING_FOR_USER_ACTION)));
        assertEquals(color(ColorRes.neutralColor), formatter.getStatusBackground(task(TaskStatus.IN_PROGRESS)));
        assertEquals(20, formatter.getStatusProgress(task(TaskStatus.DONE)));
        assertEquals(0, formatter.getStatusProgress(task(TaskStatus.IN_PROGRESS)));
    }

    @Test
    public void safeItemFallsBackToTheFirstAvatar() {
        // Index 1 gives avatar_1. Indexes outside the table, either above (99) or below (-1), fall
        // back to avatar_0 instead of throwing.
        assertEquals(R.drawable.avatar_1, formatter.getSafeItem(1));
        assertEquals(R.drawable.avatar_0, formatter.getSafeItem(99));
        assertEquals(R.drawable.avatar_0, formatter.getSafeItem(-1));
    }
}
