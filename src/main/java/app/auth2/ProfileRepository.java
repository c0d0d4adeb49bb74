/*
 * Loads, caches and updates the signed-in user's profile, combining ApiService calls that return
 * RxJava Singles with the local user table reached through DatabaseManager and the author id kept
 * in PreferencesHelper. loadUser chains three steps: fetch the profile, apply the avatar list,
 * then save the result to the database. updateProfile sends the new name, optionally uploads an
 * avatar file, then reruns loadUser. The small Function1 classes in this package are the steps of
 * these chains, and UserSaver reaches the database through getDatabaseHelper.
 */
package app.auth2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.attachments2.FileTypeHelper;
import app.auth.ApiService;
import app.chat3.DatabaseManager;
import app.setup.PreferencesHelper;

import kotlin.jvm.functions.Function1;

import org.evrania.android.data.model.AvatarId;
import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.User;
import org.evrania.android.data.model.tasksandfiles.Author;
import org.evrania.android.data.remote.dataresponses.WebResponse;
import org.evrania.android.data.remote.requestparams.RequestDataWrapper;
import org.evrania.android.data.remote.requestparams.SetFioRequestParams;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Flowable;

public final class ProfileRepository {

    private final DatabaseManager databaseHelper;
    private final ApiService apiService;
    private final PreferencesHelper preferencesHelper;
    private final FileTypeHelper filesTypeHelper;

    public ProfileRepository(DatabaseManager databaseHelper, ApiService apiService, PreferencesHelper preferencesHelper, FileTypeHelper filesTypeHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "apiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");

        this.databaseHelper = databaseHelper;
        this.apiService = apiService;
        this.preferencesHelper = preferencesHelper;
        this.filesTypeHelper = filesTypeHelper;
    }

    /**
     * Static accessor so that helpers outside this class, such as UserSaver, can reach the private
     * database manager.
     */
    public static final DatabaseManager getDatabaseHelper(ProfileRepository profileRepository) {
        return profileRepository.databaseHelper;
    }

    /**
     * Gives updateProfile an AvatarId with id 0 when no file is picked, so the chain keeps the
     * same shape. Its value only triggers the reload.
     */
    private static AvatarId createEmptyAvatarId() {
        return new AvatarId(0);
    }

    /**
     * Serves the author id from preferences when one is stored, and otherwise maps the server's
     * author response to its id.
     */
    public Single loadAuthorId() {
        String cachedAuthorId = preferencesHelper.getAuthorId();

        if (cachedAuthorId != null) {
            Single just = Single.just(cachedAuthorId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(just, "just(...)");
            return just;
        }

        Function1 authorIdMapper = new Function1() {
            public final String invoke(WebResponse webResponse) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResponse, "it");
                Author author = (Author) webResponse.getData();
                String authorId = author != null ? author.getId() : null;
                // A missing author or id becomes an empty string. That string is returned but not
                // stored, so the next call asks the server again, while a non-empty id is cached
                // for later calls.
                String id = authorId != null ? authorId : "";
                if (id.length() > 0)
                    preferencesHelper.setAuthorId(id);
                return id;
            }

            @Override
            public Object invoke(Object o) {
                return invoke((WebResponse) o);
            }
        };

        return apiService.getAuthor().map(o -> authorIdMapper.invoke(o));
    }

    // Bit 0 of mask means defaultAvatarId was not passed and falls back to null.
    public static Single loadUserWithDefaults(ProfileRepository profileRepository,
                                              Integer defaultAvatarId, int mask, Object marker) {
        if ((mask & 1) != 0)
            defaultAvatarId = null;
        return profileRepository.loadUser(defaultAvatarId);
    }

    public Single<User> loadUser() {
        return loadUser(null);
    }

    /**
     * defaultAvatarId is the avatar the saved user falls back to when it has no custom avatar.
     * Null means the default already stored in the database is kept, as UserSaver does.
     */
    public Single loadUser(Integer defaultAvatarId) {
        Function1 avatarsLoader = new Function1() {
            public final SingleSource invoke(User user) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");

                AvatarListApplier avatarListApplier = new AvatarListApplier(ProfileRepository.this, user);
                return apiService.getAvatars()
                        .map(o -> avatarListApplier.invoke(o));
            }

            @Override
            public Object invoke(Object o) {
                return invoke((User) o);
            }
        };
        UserSaver userSaver = new UserSaver(defaultAvatarId, this);

        // The order matters: the profile must exist before its avatars are applied, and the save
        // runs in doOnSuccess so the database holds the final User before subscribers get it. An
        // error in any earlier step skips the save.
        return apiService.getProfile()
                .map(o -> UserDataExtractor.INSTANCE.invoke(o))
                .flatMap(o -> (SingleSource) avatarsLoader.invoke(o))
                .doOnSuccess(o -> userSaver.invoke(o));
    }

    /**
     * Maps every UserEntity that the DAO's findUser Flowable emits to a User; how often it emits
     * is up to the DAO.
     */
    public Flowable loadCachedUserMaybe() {
        return databaseHelper.getDatabase()
                .userDao()
                .findUser()
                .map(o -> UserFromLocalMapper.INSTANCE.invoke(o));
    }

    /**
     * One-shot read of the stored user through getUserSingle, mapped to a User.
     */
    public Single loadCachedUser() {
        return databaseHelper.getDatabase()
                .userDao()
                .getUserSingle()
                .map(o -> UserFromLocalCacheMapper.INSTANCE.invoke(o));
    }

    public Single updateProfile(String fio, Integer defaultAvatarId, PickedFile pickedFile) {
        // Completable.delay holds back completion by 1000 ms after the name update succeeds.
        Completable setFioRequest = apiService.setFio(
                        new RequestDataWrapper<>(new SetFioRequestParams(fio)))
                .delay(1000L, TimeUnit.MILLISECONDS);

        Single uploadAvatarRequest;

        if (pickedFile != null) {
            String filePath = pickedFile.getFilepath();

            // The picked file is sent as a multipart part named file. A null payload in the
            // response fails the chain through AvatarIdExtractor.
            uploadAvatarRequest =
                    apiService.uploadAvatar(filesTypeHelper.createFormPart("file", new File(filePath)))
                            .map(o -> AvatarIdExtractor.INSTANCE.invoke(o));
        } else {
            uploadAvatarRequest = Single.fromCallable(() -> ProfileRepository.createEmptyAvatarId());
        }

        Function1 profileReloader = new Function1() {
            public final SingleSource invoke(AvatarId avatarId) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatarId, "it");
                return loadUser(defaultAvatarId);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((AvatarId) o);
            }
        };

        // The steps run as: set the name, wait 1 s, upload the file or build the placeholder, wait
        // 1 s more, then reload with loadUser(defaultAvatarId), so at least 2 s pass before the
        // reload starts. andThen subscribes to the upload only after the name update completes, so
        // a failed name update skips it. The emitted value is the reloaded User, not the AvatarId.
        return setFioRequest
                .andThen(uploadAvatarRequest)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .flatMap(o -> (SingleSource) profileReloader.invoke(o));
    }
}
