/*
 * Writes the fragment's public presenter, adapter and picker fields directly for dependency
 * injection; CreateTaskFragment runs injection in onAttach before it uses any of them.
 */
package createtask;

import app.filepicker.FilePicker;

public abstract class CreateTaskFragmentBinder implements dagger.MembersInjector {
    public static void injectAttachmentsAdapter(CreateTaskFragment instance, CreateTaskAttachmentsAdapter attachmentsAdapter) {
        instance.createTaskAttachmentsAdapter = attachmentsAdapter;
    }

    public static void injectFilePickerDelegate(CreateTaskFragment instance, FilePicker filePickerDelegate) {
        instance.filePickerDelegate = filePickerDelegate;
    }

    public static void injectPresenter(CreateTaskFragment instance, CreateTaskPresenter presenter) {
        instance.presenter = presenter;
    }
}
