/*
 * Operations the presenter calls on the create-task screen: showing files and progress, errors and
 * dialogs, opening files, tasks and the picker, and reporting the attachment count used for the
 * 10-file cap.
 */
package createtask;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseView;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.Task;

public interface CreateTaskView extends BaseView {
    void showFiles(List files);

    void showProgress();

    void showUploadError(Task task, List files);

    void showTaskLimitError();

    void showError(String message);

    void openFile(PickedFile file);

    void hideProgress();

    void onFilesSelected(ArrayList filesList);

    void showMaxFilesMessage(int maxFiles);

    int getAttachmentCount();

    void openTask(Task task);

    void showFilePicker();
}
