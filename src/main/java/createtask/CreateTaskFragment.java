/*
 * Create-task screen with a name field (secondEditText), a description field (firstEditText) and
 * an attachment list. It implements CreateTaskView so CreateTaskPresenter can drive its dialogs,
 * snackbars and navigation, and FilePicker.PickerListener so picked files go through
 * presenter.addFiles and its 10-file cap. Dependencies are injected in onAttach; onViewCreated
 * attaches the presenter and picker, wires listeners, then restores the typed text.
 * onSaveInstanceState stores the files and text, and onCreate sends the saved files back through
 * the presenter to the adapter. The create button shows only while the name is non-blank and there
 * is a description or at least one attachment.
 */
package createtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.zhuinden.simplestack.navigator.Navigator;

import app.dialog.InfoDialog;

import app.extensions.ContextUtilsKt;
import app.extensions.RecyclerViewExtKt;
import app.extensions.ViewUtilsKt;

import app.filepicker.FilePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.databinding.ActivityCreateTaskBinding;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IntegerRes;
import app.resources.LayoutIds;
import app.resources.StringIds;

import app.taskdetails.TaskDetailsKey;

public final class CreateTaskFragment extends BaseFragment implements CreateTaskView, FilePicker.PickerListener {
    // Metadata of the delegated "binding" property, passed to the view binding delegate.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CreateTaskFragment.class, "binding",
            "getBinding()Lorg/evrania/android/databinding/ActivityCreateTaskBinding;", 0))};
    /**
     * Currently shown blocking progress dialog, or null; showProgress replaces it and hideProgress
     * dismisses it.
     */
    private InfoDialog progressDialog;
    public CreateTaskPresenter presenter;
    public CreateTaskAttachmentsAdapter createTaskAttachmentsAdapter;
    public FilePicker filePickerDelegate;
    /**
     * Upper figure in the counter label; read from resources in setupListeners before the first
     * label is drawn.
     */
    private int maxAttachments;
    /**
     * Binds the view already inflated from the layout id passed to BaseFragment
     * (CreateMethod.BIND); getBinding reads it through this delegate.
     */
    private final ViewBindingProperty binding$delegate;
    public static final CreateTaskFragment.Companion Companion = new CreateTaskFragment.Companion(null);


    /**
     * Compares trimmed text, so whitespace alone counts as empty: name "  " hides the button,
     * while name "Fix" with an empty description and one attachment shows it.
     */
    private final void updateSubmitState() {
        CharSequence name = this.getBinding().secondEditText.getText() != null ? StringsKt.trim(this.getBinding().secondEditText.getText()) : null;
        CharSequence description = this.getBinding().firstEditText.getText() != null ? StringsKt.trim(this.getBinding().firstEditText.getText()) : null;
        if (name != null && name.length() > 0 && (description != null && description.length() > 0 || this.getAttachmentsAdapter().getItemCount() > 0)) {
            this.getBinding().fabCreateTask.show();
        } else {
            this.getBinding().fabCreateTask.hide();
        }
    }

    private final ActivityCreateTaskBinding getBinding() {
        return (ActivityCreateTaskBinding)this.binding$delegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Uses a flexbox layout for the rows. Removing a file rechecks the submit state, because
     * removing the last attachment can hide the button when the description is empty.
     */
    private final void setupAttachments() {
        RecyclerView recyclerView = this.getBinding().recyclerViewAttachments;
        RecyclerViewExtKt.setFlexboxLayoutManager(recyclerView);
        this.getBinding().recyclerViewAttachments.setAdapter(this.getAttachmentsAdapter());
        this.getAttachmentsAdapter().getItemCallbacks().setOnFileRemove(new Function1<PickedFile, Unit>() {
            @Override
            public Unit invoke(PickedFile file) {
                CreateTaskFragment.this.getAttachmentsAdapter().removeFile(file);
                CreateTaskFragment.this.updateSubmitState();
                return Unit.INSTANCE;
            }
        });
        // File clicks go through the presenter, which calls back openFile on this fragment.
        this.getAttachmentsAdapter().getItemCallbacks().setOnFileClick(new Function1<PickedFile, Unit>() {
            @Override
            public Unit invoke(PickedFile file) {
                CreateTaskFragment.this.getPresenter().openFile(file);
                return Unit.INSTANCE;
            }
        });
    }

    private final void setupListeners() {
        this.getBinding().appbar.toolbar.setNavigationIcon(DrawableIds.navigationBack);
        this.getBinding().appbar.toolbar.setNavigationOnClickListener((view) -> onNavigationClick(this, view));
        // Must run before updateCounterText(0) below, because the label is formatted with this
        // value.
        this.maxAttachments = this.getResources().getInteger(IntegerRes.counterMax);
        this.getBinding().imageButton.setOnClickListener((view) -> onAttachClick(this, view));
        this.setupAttachments();
        // Draws the initial label for an empty name; the name watcher then updates it on every
        // edit.
        this.updateCounterText(0);
        this.getBinding().secondEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CreateTaskFragment.this.updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter follows the length of the name field; onTextChanged fires before
                // afterTextChanged, so the label is updated before the submit state.
                CreateTaskFragment.this.updateCounterText(charSequence != null ? charSequence.length() : 0);
            }
        });
        // Description edits only affect whether the create button is shown.
        this.getBinding().firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CreateTaskFragment.this.updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        this.getBinding().fabCreateTask.setOnClickListener((view) -> onCreateClick(this, view));
    }

    private static final void onNavigationClick(CreateTaskFragment this$0, View it) {
        Navigator.getBackstack(this$0.requireContext()).goBack();
    }

    private static final void onAttachClick(CreateTaskFragment this$0, View it) {
        this$0.getPresenter().onAttachClick();
    }

    private static final void onCreateClick(CreateTaskFragment this$0, View it) {
        // Sends the trimmed name and description with a copy of the attached files; the presenter
        // checks their total size before creating anything.
        this$0.getPresenter().submitTask(StringsKt.trim(String.valueOf(this$0.getBinding().secondEditText.getText())).toString(), StringsKt.trim(String.valueOf(this$0.getBinding().firstEditText.getText())).toString(), this$0.getAttachmentsAdapter().getFiles());
    }

    /**
     * Formats the label as counter and maxAttachments, then colors its first characters, as many
     * as the counter has digits: counter 12 colors characters 0 to 1, which covers the count when
     * the format string starts with it.
     */
    private final void updateCounterText(int counter) {
        String label = this.getString(StringIds.counterFormat, new Object[]{counter, this.maxAttachments});
        SpannableString labelSpannable = new SpannableString(label);
        // Highlights the current count; 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        labelSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.requireContext(), ColorRes.counterHighlight)), 0, String.valueOf(counter).length(), 18);
        this.getBinding().firstTextView.setText(labelSpannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Retry button of the upload error dialog; the presenter re-uploads the files to the task that
     * already exists.
     */
    private static final void onRetryUploadClick(CreateTaskFragment this$0, Task $task, List files, View it) {
        this$0.getPresenter().retryUpload($task, files);
    }

    /**
     * Other button of the upload error dialog; opens the created task without uploading its files.
     */
    private static final void onOpenTaskClick(CreateTaskFragment this$0, Task $task, View it) {
        this$0.getPresenter().openTaskPresenter($task);
    }

    /**
     * Adds the files the presenter allowed under the cap, then rechecks the button, since a first
     * attachment can enable it.
     */
    @Override
    public void showFiles(List files) {
        this.getAttachmentsAdapter().addFileList(files);
        this.updateSubmitState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker restores its own state from the bundle before the saved files are handed on.
        this.getFilePickerDelegate().restoreState(savedInstanceState);
        // The key is written by onSaveInstanceState; the list goes through
        // presenter.addFilesToView back to onFilesSelected and the adapter.
        if (savedInstanceState != null && savedInstanceState.containsKey("ru.handh.evrania.files.path")) {
            CreateTaskPresenter taskPresenter = this.getPresenter();
            ArrayList savedFiles = savedInstanceState.getParcelableArrayList("ru.handh.evrania.files.path");
            taskPresenter.addFilesToView(savedFiles);
        }
    }

    @Override
    public void onFilePicked(PickedFile image, Integer integer) {
        this.getPresenter().addFiles(CollectionsKt.listOf(image));
    }

    @Override
    public void showProgress() {
        // Dismisses any earlier dialog so repeated calls do not stack dialogs.
        InfoDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        Context context = this.requireContext();
        // Not cancelable, so it stays until hideProgress dismisses it.
        this.progressDialog = (new InfoDialog.Builder(context)).setTitle(StringIds.createTaskProgressTitle).setMessage(StringIds.createTaskProgressMessage).setProgressVisible(true).setIcon(DrawableIds.createTaskProgress).setCancelable(false).build();
        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final CreateTaskAttachmentsAdapter getAttachmentsAdapter() {
        return this.createTaskAttachmentsAdapter;
    }

    public final FilePicker getFilePickerDelegate() {
        return this.filePickerDelegate;
    }

    public final CreateTaskPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showUploadError(Task task, List files) {
        // Also not cancelable; the user must choose retry or open the task.
        Context context = this.requireContext();
        (new InfoDialog.Builder(context)).setTitle(StringIds.uploadErrorTitle).setMessage(StringIds.uploadErrorMessage).setPositiveButton(StringIds.uploadErrorRetry, (view) -> onRetryUploadClick(this, task, files, view)).setNegativeButton(StringIds.uploadErrorOpenTask, (view) -> onOpenTaskClick(this, task, view)).setButtonsColor(ColorRes.uploadErrorButton).setIcon(DrawableIds.uploadError).setCancelable(false).show();
    }

    @Override
    public void showTaskLimitError() {
        FloatingActionButton fab = this.getBinding().fabCreateTask;
        Locale locale = Locale.getDefault();
        String format = this.getString(StringIds.filesSizeLimit);
        // The fixed 20 fills the single placeholder of the size-limit message; the check that
        // leads here is FilePicker.isSizeWithinLimit, called from the presenter.
        String message = String.format(locale, format, Arrays.copyOf(new Object[]{20L}, 1));
        // Kotlin default-argument call: the mask and marker leave the remaining parameter at its default.
        ViewUtilsKt.showSnackbar(this, fab, message, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.getFilePickerDelegate().onActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void showError(String message) {
        FragmentActivity activity = this.requireActivity();
        Toolbar toolbar = this.getBinding().appbar.toolbar;
        ViewUtilsKt.showSnackbar(activity, toolbar, message, 5);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so presenter, adapter and picker are set before any
        // later lifecycle callback uses them.
        EvraNiaApplication.Companion.get(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void openFile(PickedFile file) {
        Context context = this.requireContext();
        // Opens the attachment by its stored file path.
        ContextUtilsKt.openFile(context, new File(file.getFilepath()));
    }

    @Override
    public void hideProgress() {
        InfoDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onFilesSelected(ArrayList filesList) {
        // Adds straight to the adapter without the 10-file cap in presenter.addFiles; this is the
        // path the restored saved files take.
        this.getAttachmentsAdapter().addFiles(filesList);
    }

    @Override
    public void onDestroy() {
        // Detaches the picker and the presenter before the fragment is destroyed.
        this.getFilePickerDelegate().detach();
        this.getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public void showMaxFilesMessage(int maxFiles) {
        FloatingActionButton fab = this.getBinding().fabCreateTask;
        Locale locale = Locale.getDefault();
        String format = this.getString(StringIds.filesCountLimit);
        String message = String.format(locale, format, Arrays.copyOf(new Object[]{maxFiles}, 1));
        ViewUtilsKt.showSnackbar(this, fab, message, 5);
    }

    @Override
    public int getAttachmentCount() {
        return this.getAttachmentsAdapter().getFileCount();
    }

    @Override
    public void openTask(Task task) {
        // Kotlin default-argument call: mask 2 leaves TaskDetailsKey's second parameter at its
        // default.
        Navigator.getBackstack(this.requireContext()).goTo(new TaskDetailsKey(task, null, 2, null));
    }

    @Override
    public void showFilePicker() {
        // Kotlin default-argument call: mask 1 leaves the picker's only parameter at its default.
        FilePicker.showFilePickerDefault$default(this.getFilePickerDelegate(), null, 1, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker handles the permission result before the base class does.
        this.getFilePickerDelegate().onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the picker run its processPendingPermissions step each time the fragment resumes.
        this.getFilePickerDelegate().processPendingPermissions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.getFilePickerDelegate().saveState(outState);
        // The file list is always saved, even when empty; the text fields are saved only when they
        // are non-empty.
        outState.putParcelableArrayList("ru.handh.evrania.files.path", this.getAttachmentsAdapter().getFiles());
        if (!(this.getBinding().secondEditText.getText() == null || this.getBinding().secondEditText.getText().length() == 0)) {
            outState.putString("ru.handh.evrania.KEY.name", String.valueOf(this.getBinding().secondEditText.getText()));
        }

        if (!(this.getBinding().firstEditText.getText() == null || this.getBinding().firstEditText.getText().length() == 0)) {
            outState.putString("ru.handh.evrania.KEY.description", String.valueOf(this.getBinding().firstEditText.getText()));
        }

    }

    @Override
    public void onFilesPicked(List files, Integer integer) {
        this.getPresenter().addFiles(files);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        this.getPresenter().attachView(this);
        this.getFilePickerDelegate().attach(this, this.getBinding().imageButton, this);
        this.setupListeners();
        // Restored after setupListeners, so setText fires the watchers and updates the counter
        // label and the create button.
        String name = savedState != null ? savedState.getString("ru.handh.evrania.KEY.name") : null;
        String description = savedState != null ? savedState.getString("ru.handh.evrania.KEY.description") : null;
        if (name != null) {
            this.getBinding().secondEditText.setText(name);
        }

        if (description != null) {
            this.getBinding().firstEditText.setText(description);
        }

    }

    /**
     * The layout id goes to BaseFragment, which inflates the view that the binding delegate later
     * binds.
     */
    public CreateTaskFragment() {
        super(LayoutIds.activityCreateTask);
        this.binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, ActivityCreateTaskBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    }

    /**
     * Empty companion holder; it has no members besides its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
