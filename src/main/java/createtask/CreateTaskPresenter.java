/*
 * Runs task creation. It checks the total size of the attachments, creates the task on the server,
 * posts a locally built Task on the event bus, uploads any files to that task, and then opens its
 * details. If creation fails, an error message is shown. If the upload fails, a dialog offers a
 * retry that reuses the created task, so it is not created twice. Attachments are capped at 10
 * both when the picker is opened and when picked files are added.
 */
package createtask;

import app.event.EventBus;

import app.extensions.ApiErrorMapperKt;

import app.filepicker.FilePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mvp.BasePresenter;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.data.model.tasksandfiles.TopicMessageIdInfoClientData;

import app.auth2.TaskRepository;

public final class CreateTaskPresenter extends BasePresenter<CreateTaskView> {
    private final TaskRepository taskProvider;
    private final FilePicker filePickerDelegate;
    private final EventBus eventBus;

    private final void saveTask(Task task) {
        this.eventBus.post(task);
    }

    private final void createTaskWithFiles(Task task, List files) {
        // Uploads to the task that already exists, by id; only the upload step runs here.
        this.subscribeSingle(this.taskProvider.uploadFiles(task.getId(), files), new Function1<TopicMessageIdInfoClientData, Unit>() {
            @Override
            public Unit invoke(TopicMessageIdInfoClientData it) {
                CreateTaskPresenter.this.getView().hideProgress();
                CreateTaskPresenter.this.getView().openTask(task);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                timber.log.Timber.e(it);
                CreateTaskPresenter.this.getView().hideProgress();
                // Passes the same task and files on, so retryUpload can repeat only the upload.
                CreateTaskPresenter.this.getView().showUploadError(task, files);
                return Unit.INSTANCE;
            }
        });
    }

    private final void createTaskAndUpload(String name, String description, List files) {
        this.getView().showProgress();
        this.subscribeSingle(this.taskProvider.createTask(name, description), new Function1<Task, Unit>() {
            @Override
            public Unit invoke(Task task) {
                // The Task is built from the server's id and number plus the locally entered name
                // and description.
                Task createdTask = CreateTaskPresenter.this.buildTask(task.getId(), task.getNumber(), name, description);
                CreateTaskPresenter.this.saveTask(createdTask);
                // With no files the upload is skipped and the task opens at once.
                if (!files.isEmpty()) {
                    CreateTaskPresenter.this.createTaskWithFiles(createdTask, files);
                } else {
                    CreateTaskPresenter.this.getView().hideProgress();
                    CreateTaskPresenter.this.getView().openTask(createdTask);
                }

                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                CreateTaskPresenter.this.getView().hideProgress();
                timber.log.Timber.e(it);
                CreateTaskPresenter.this.getView().showError(ApiErrorMapperKt.toApiError(it).getErrorDescription());
                return Unit.INSTANCE;
            }
        });
    }

    private final Task buildTask(String id, Integer number, String name, String description) {
        // New tasks start as IN_PROGRESS with both dates set to now; the other fields get fixed
        // initial values.
        return new Task(id, number, name, TaskStatus.IN_PROGRESS, null, null, new Date(), 0, false, description, new Date());
    }

    public final void openFile(PickedFile file) {
        this.getView().openFile(file);
    }

    public final void retryUpload(Task task, List files) {
        // Shows progress again because createTaskWithFiles only hides it.
        this.getView().showProgress();
        this.createTaskWithFiles(task, files);
    }

    public final void addFilesToView(ArrayList filesList) {
        // Hands the list straight to the view, without the 10-file cap.
        this.getView().onFilesSelected(filesList);
    }

    // A task holds at most 10 attachments.
    public final void onAttachClick() {
        if (this.getView().getAttachmentCount() < 10) {
            this.getView().showFilePicker();
        } else {
            this.getView().showMaxFilesMessage(10);
        }

    }

    public final void openTaskPresenter(Task task) {
        this.getView().openTask(task);
    }

    public final void submitTask(String name, String description, List files) {
        // Byte sizes are summed first and the total is converted once, so the fractional parts of
        // the files add up. A file that no longer exists counts as 0 bytes.
        long totalBytes = 0;
        for (PickedFile file : (List<PickedFile>) files) {
            totalBytes += new File(file.getFilepath()).length();
        }
        // The converted total is narrowed to int before the limit check.
        int total = (int) this.filePickerDelegate.bytesToMb(totalBytes);

        if (this.filePickerDelegate.isSizeWithinLimit(total)) {
            this.createTaskAndUpload(name, description, files);
        } else {
            this.getView().showTaskLimitError();
        }

    }

    @Override
    protected void onDetach() {
    }

    public final void addFiles(List files) {
        int attachedFile = this.getView().getAttachmentCount();
        // Example: 8 already attached and 5 picked gives 13 > 10, so the message shows and only
        // the first 2 picked files are added; a total of exactly 10 is accepted in full.
        if (Integer.valueOf(files.size() + attachedFile) > 10) {
            this.getView().showMaxFilesMessage(10);
            this.getView().showFiles(files.subList(0, 10 - attachedFile));
        } else {
            this.getView().showFiles(files);
        }

    }

    public CreateTaskPresenter(TaskRepository taskProvider, FilePicker filePickerDelegate, EventBus eventBus) {
        super();
        this.taskProvider = taskProvider;
        this.filePickerDelegate = filePickerDelegate;
        this.eventBus = eventBus;
    }
}
