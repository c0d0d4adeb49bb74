/*
 * Static setters in the dagger.MembersInjector style that each store one dependency straight into
 * a field of a TaskDetailsFragment. Go by the target field rather than the parameter name: for
 * example, injectRouter stores a TaskCommentsPresenter in taskDetailsPresenter.
 */
package app.taskdetails;


import app.attachments.TopicCommentAdapter;
import app.attachments2.DocumentDownloader;
import app.attachments2.TaskStatusFormatter;
import app.filepicker.FilePicker;

public abstract class TaskFragmentInjector implements dagger.MembersInjector {
    public static void injectFilesHelper(TaskDetailsFragment instance, DocumentDownloader filesHelper) {
        instance.fileDownloadDelegate = filesHelper;
    }

    /**
     * A FilePicker is what ends up in filePickerDelegate.
     */
    public static void injectTaskLoader(TaskDetailsFragment instance, FilePicker taskLoader) {
        instance.filePickerDelegate = taskLoader;
    }

    /**
     * This is attachment.ui.AttachmentsAdapter, a different type from the
     * app.taskdetails.AttachmentsAdapter set by injectAdapter; the qualified name keeps the two
     * apart.
     */
    public static void injectStateHolder(TaskDetailsFragment instance, attachment.ui.AttachmentsAdapter stateHolder) {
        instance.leaveCommentAttachmentsAdapter = stateHolder;
    }

    public static void injectDocumentsPresenter(TaskDetailsFragment instance, TopicCommentAdapter documentsPresenter) {
        instance.taskCommentsAdapter = documentsPresenter;
    }

    public static void injectAdapter(TaskDetailsFragment instance, AttachmentsAdapter adapter) {
        instance.taskDetailsAttachmentsAdapter = adapter;
    }

    public static void injectRouter(TaskDetailsFragment instance, TaskCommentsPresenter router) {
        instance.taskDetailsPresenter = router;
    }

    public static void injectTaskResourcesHelper(TaskDetailsFragment instance, TaskStatusFormatter taskResourcesHelper) {
        instance.taskResourcesHelper = taskResourcesHelper;
    }
}
