/*
 * Methods the task-details screen implements so that other code can drive it. They cover showing
 * or updating a task and its attached documents or file items, and reporting loading, progress,
 * errors, saved and success states. Others open, preview or confirm deletion of files. Each method
 * only declares a call; how the screen reacts is left to the implementing class.
 */
package app.taskdetails;

import app.mvp.BaseView;

import java.util.List;

import org.evrania.android.data.model.PickedFile;

import app.attachments.TopicCommentViewObject;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;

public interface TaskDetailsView extends BaseView {
    void close();

    void finishScreen();

    int getCount();

    TopicCommentViewObject getFileItem(int position);

    void hideKeyboard();

    void hideLoading();

    void openFile(String filePath, String documentId);

    void openPreview(TopicCommentViewObject item);

    void refresh();

    void setProgressValue(int progress);

    void showActions();

    void showDeleteConfirm();

    void showDocuments(List<PickedFile> list);

    void showEditScreen();

    void showEmptyState();

    void showError(Throwable throwable);

    void showFileDetails(TopicCommentViewObject item);

    void showFiles(List<TopicCommentViewObject> list);

    void showLoadError(Throwable throwable);

    void showLoading();

    void showMessage(String message);

    void showNoAccess();

    void showProgress(int progress);

    void showRetry();

    void showSaved();

    void showSuccess();

    void showTask(Task task);

    void showTaskDetails();

    void showTaskInfo(Task task);

    void showTitle(String title);

    void updateFileList(List<AttachedDocument> list);

    void updateTask(Task task);
}
