/*
 * Static setters that assign the fragment's presenter, file picker and adapter fields. They must
 * run before the fragment's getters are used, because those getters throw on an unset field.
 */
package profile.edit;

import dagger.MembersInjector;

import app.filepicker.FilePicker;

public abstract class ProfileEditInjector implements MembersInjector {
    public static void injectPresenter(ProfileEditFragment instance, ProfileEditPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFilePickerDelegate(ProfileEditFragment instance, FilePicker filePickerDelegate) {
        instance.filePickerDelegate = filePickerDelegate;
    }

    public static void injectAdapter(ProfileEditFragment instance, AvatarAdapter adapter) {
        instance.adapter = adapter;
    }

}
