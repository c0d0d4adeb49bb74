package profile;

import android.graphics.drawable.Drawable;

import app.mvp.BaseView;

import java.util.List;

import org.evrania.android.data.model.User;

import pin.PinOperation;

/**
 * The profile screen: the user with the avatar, the PIN and fingerprint switches and logout.
 */
public interface ProfileView extends BaseView {
    /** Shows the loading skeleton over the header. */
    void showContent();

    void hideLoading();

    void showError(String errorMessage);

    void hideError();

    void showUser(User user);

    /** The default avatar the user picked, from the list given to setAvatars. */
    void showAvatar(User user);

    void showAvatarFromPath(String path, String signature);

    void showToolbarTitle(String title);

    void hideFingerprintSwitch();

    void setFingerprintChecked(boolean isChecked);

    void hideChangePincodeButton();

    void showChangePincodeButton();

    void setPincodeChecked(boolean isChecked);

    /** Opens the profile edit screen. */
    void showInfoDialog();

    void showConfirmDialog();

    void showErrorDialog();

    void showModeDialog(PinOperation mode);

    /** Opens the fingerprint setup. */
    void showAvatarChooser();

    void showLogoutProgress();

    void hideLogoutProgress();

    void setAvatars(List<Drawable> avatars);

    /** Back to the login screen, on a new stack. */
    void requestPermissions();

    void showDiscardDialog();

    void setMenuItemEnabled(boolean isEnabled);
}
