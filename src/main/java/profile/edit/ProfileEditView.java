/*
 * Commands the presenter issues to the profile edit screen: loading and error state, header and
 * keyboard control, the avatar carousel or single avatar image, the file picker, and closing.
 * ProfileEditFragment implements it.
 */
package profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.StateView;

import java.util.List;

import org.evrania.android.data.model.User;

public interface ProfileEditView extends StateView {
    void expandHeaderAndClearFocus();

    void hideKeyboard();

    void showUser(User user);

    void setAvatarId(int avatarId);

    void hideProgress();

    void showProgress();

    void showAvatarImage(String url, String key);

    void recycleAvatarView(RecyclerView.ViewHolder holder);

    void scrollToAvatar(int index);

    void openFilePicker();

    void collapseHeader();

    void showAvatars(List avatars);

    void bindAvatarView(RecyclerView.ViewHolder holder, int index);

    void showError(String message);

    void closeScreen();

}
