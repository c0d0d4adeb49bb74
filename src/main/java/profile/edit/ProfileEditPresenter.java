/*
 * Drives the profile edit screen. loadProfile reads the cached user and then either shows a remote
 * avatar image with an auth token or builds the default avatar carousel from resources.
 * uploadProfile sends the name with either an avatar index or a picked file. UI events from the
 * fragment arrive here and are turned into view commands through getView(). Two subscriptions are
 * tracked, one per request kind; each is disposed before a new request of its kind starts, and
 * both are disposed in onDetach.
 */
package profile.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ApiErrorMapperKt;

import app.mvp.BasePresenter;

import app.resources.ArrayIds;

import app.validation.ValidationResult;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.User;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;

import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.auth2.ProfileRepository;

import kotlin.text.StringsKt;

public final class ProfileEditPresenter extends BasePresenter {
    private final AuthProvider authProvider;
    private final EndpointSettings endpointProvider;
    /**
     * Pending profile load; it is replaced on each loadProfile.
     */
    private Disposable userDisposable;
    /**
     * Pending profile upload. At most one is kept, since a new upload disposes the previous one.
     */
    private Disposable uploadDisposable;
    private final ProfileRepository userProvider;

    /**
     * All three dependencies are required; a null one throws at construction.
     */
    public ProfileEditPresenter(ProfileRepository userProvider, EndpointSettings endpointProvider, AuthProvider authProvider) {
        super();
        Intrinsics.checkNotNullParameter(userProvider, "userProvider");
        Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        this.userProvider = userProvider;
        this.endpointProvider = endpointProvider;
        this.authProvider = authProvider;
    }

    /**
     * Recycles the holder, then stores position modulo adapterCount as the avatar id. Example: 6
     * avatars and carousel position 1073741825 give id 5. adapterCount must be non-zero.
     */
    public final void bindAvatar(RecyclerView.ViewHolder holder, int position, int adapterCount) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ProfileEditView) getView()).recycleAvatarView(holder);
        ((ProfileEditView) getView()).setAvatarId(position % adapterCount);
    }

    public final void onPickAvatarClick() {
        ((ProfileEditView) getView()).openFilePicker();
    }

    public final void onFilePicked(PickedFile pickedFile) {
        Intrinsics.checkNotNullParameter(pickedFile, "pickedFile");
        // Whitespace around the file path is trimmed before it is shown, and the key is passed as
        // null.
        String path = StringsKt.trim(pickedFile.getFilepath()).toString();
        ((ProfileEditView) getView()).showAvatarImage(path, null);
    }

    /**
     * The fragment passes keyboard visibility here. A hidden keyboard expands the header and
     * clears focus; a shown one collapses the header.
     */
    public final void onAppBarExpandedChanged(boolean isExpanded) {
        if (!isExpanded) {
            ((ProfileEditView) getView()).expandHeaderAndClearFocus();
        } else {
            ((ProfileEditView) getView()).collapseHeader();
        }
    }

    public final void onBindAvatarHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ProfileEditView) getView()).bindAvatarView(holder, position);
    }

    public final void onHeaderTouch(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        // MotionEvent.ACTION_MOVE
        if (action == 2) {
            ((ProfileEditView) getView()).hideKeyboard();
        }
    }

    public final void uploadProfile(ValidationResult fio, Integer avatarIndex, PickedFile pickedFile) {
        Intrinsics.checkNotNullParameter(fio, "fio");
        // An invalid name ends the call with no progress and no request.
        if (!fio.isValid()) {
            return;
        }
        // Disposing the previous upload means a repeated tap leaves only the latest request alive.
        Disposable disposable = this.uploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        ((ProfileEditView) getView()).showProgress();

        // A picked file replaces the default avatar.
        Single single = this.userProvider.updateProfile(fio.getText(),
                pickedFile != null ? null : avatarIndex, pickedFile)
            .compose(RxExtensionsKt.observableTransformer());

        final class UploadSuccessAction extends Lambda implements Function1 {
            UploadSuccessAction() {
                super(1);
            }

            /**
             * Closes the screen first and then hides progress; the returned user is not otherwise
             * read.
             */
            public final void handle(User user) {
                ((ProfileEditView) ProfileEditPresenter.this.getView()).closeScreen();
                ((ProfileEditView) ProfileEditPresenter.this.getView()).hideProgress();
            }

            @Override
            public Object invoke(Object value) {
                handle((User) value);
                return Unit.INSTANCE;
            }
        }
        Function1 successAction = new UploadSuccessAction();

        Consumer onSuccess = (value) -> invokeOnUpload(successAction, value);

        final class UploadErrorAction extends Lambda implements Function1 {
            UploadErrorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((Throwable) value);
                return Unit.INSTANCE;
            }

            /**
             * Logs the failure, hides progress and shows the description mapped from the
             * throwable. Unlike the load path, it never uses the throwable's own message.
             */
            public final void handle(Throwable th) {
                Logger.log(th);
                ((ProfileEditView) ProfileEditPresenter.this.getView()).hideProgress();
                ProfileEditView view = (ProfileEditView) ProfileEditPresenter.this.getView();
                Intrinsics.checkNotNull(th);
                view.showError(ApiErrorMapperKt.toApiError(th).getErrorDescription());

            }
        }
        Function1 errorAction = new UploadErrorAction();

        // The Function1 actions are adapted to RxJava Consumers through the static invoke helpers.
        this.uploadDisposable = single.subscribe(onSuccess,(value) -> invokeOnUploadError(errorAction, value));
    }

    /**
     * Disposes both pending requests, so neither callback reaches the view after detaching.
     */
    @Override
    protected void onDetach() {
        Disposable disposable = this.userDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.uploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Static accessors that the local callback classes use to reach private state.
     */
    public static final AuthProvider getAuthProvider(ProfileEditPresenter presenter) {
        return presenter.authProvider;
    }

    public static final void loadDefaultAvatar(ProfileEditPresenter presenter, int avatarIndex, Context context) {
        presenter.loadDefaultAvatars(avatarIndex, context);
    }

    public static final EndpointSettings getEndpointProvider(ProfileEditPresenter presenter) {
        return presenter.endpointProvider;
    }

    /**
     * Resolves each resource id in the default_avatars array to a drawable and skips ids that
     * resolve to null, so the list can be shorter than the array and indexes may shift. The typed
     * array is recycled once it has been read, as TypedArray requires. showAvatars must run before
     * scrollToAvatar, which divides by the adapter's avatar count.
     */
    private final void loadDefaultAvatars(int avatarIndex, Context context) {
        List drawableList = new ArrayList();
        TypedArray avatarsArray = context.getResources().obtainTypedArray(ArrayIds.default_avatars);

        Intrinsics.checkNotNullExpressionValue(avatarsArray, "obtainTypedArray(...)");
        int length = avatarsArray.length();
        for (int i = 0; i < length; i++) {
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, avatarsArray.getResourceId(i, 0));
            if (drawable != null) {
                drawableList.add(drawable);
            }
        }
        avatarsArray.recycle();
        ((ProfileEditView) getView()).showAvatars(drawableList);
        ((ProfileEditView) getView()).scrollToAvatar(avatarIndex);
    }

    public final void loadProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ((ProfileEditView) getView()).showLoading();
        // Any earlier load is dropped, so only the latest result reaches the view.
        Disposable disposable = this.userDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        Single single = this.userProvider.loadCachedUser().compose(RxExtensionsKt.observableTransformer());

        final class LoadSuccessAction extends Lambda implements Function1 {
            LoadSuccessAction() {
                super(1);
            }

            /**
             * A custom avatar id wins: its URL comes from the endpoint settings and is shown with
             * the current token. Otherwise the default avatar id, if present, builds the carousel;
             * with neither id, no avatar view is changed.
             */
            public final void handle(User value) {
                Intrinsics.checkNotNullParameter(value, "user");

                ((ProfileEditView) getView()).showContent();
                ((ProfileEditView) getView()).showUser(value);

                Number customAvatarId = value.getCustomAvatarId();
                if (customAvatarId != null) {
                    int avatarId = customAvatarId.intValue();
                    ((ProfileEditView) getView()).showAvatarImage(
                            ProfileEditPresenter.getEndpointProvider(ProfileEditPresenter.this).getCommonAvatarUrl(avatarId),
                            ProfileEditPresenter.getAuthProvider(ProfileEditPresenter.this).getToken());
                } else {
                    Number defaultAvatarId = value.getDefaultAvatarId();
                    if (defaultAvatarId != null) {
                        loadDefaultAvatar(ProfileEditPresenter.this, defaultAvatarId.intValue(), context);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((User) value);
                return Unit.INSTANCE;
            }
        }
        Function1 successAction = new LoadSuccessAction();
        Consumer onSuccess = (value) -> invokeOnLoad(successAction, value);

        final class LoadErrorAction extends Lambda implements Function1 {
            LoadErrorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handle((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable th) {
                Logger.log(th);
                // Errors without a message show the mapped API error text.
                String message = th.getMessage();
                if (message == null) {
                    message = ApiErrorMapperKt.toApiError(th).getErrorDescription();
                }
                ((ProfileEditView) getView()).showError(message);
            }
        }
        Function1 errorAction = new LoadErrorAction();
        this.userDisposable = single.subscribe(onSuccess, (value) -> invokeOnUser(errorAction, value));
    }

    /**
     * Adapts an RxJava Consumer call to the Kotlin Function1 callback; the other three helpers do
     * the same.
     */
    private static final void invokeOnUser(Function1 tmp0_, Object p1) {
       Intrinsics.checkNotNullParameter(tmp0_, "$tmp0");
        tmp0_.invoke(p1);
    }

    private static final void invokeOnLoad(Function1 tmp0_, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0_, "$tmp0");
        tmp0_.invoke(p1);
    }

    private static final void invokeOnUpload(Function1 tmp0_, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0_, "$tmp0");
        tmp0_.invoke(p1);
    }

    private static final void invokeOnUploadError(Function1 tmp0_, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0_, "$tmp0");
        tmp0_.invoke(p1);
    }

}
