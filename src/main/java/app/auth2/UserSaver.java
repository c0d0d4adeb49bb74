/*
 * Final doOnSuccess step of ProfileRepository.loadUser: it settles the user's default avatar id
 * and then writes the user to the local database.
 */
package app.auth2;

import kotlin.Unit;

import org.evrania.android.data.local.db.entities.UserEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.User;

final class UserSaver extends Lambda implements Function1 {
    final Integer defaultAvatarId;
    final ProfileRepository profileRepository;

    UserSaver(Integer defaultAvatarId, ProfileRepository profileRepository) {
        super(1);
        this.defaultAvatarId = defaultAvatarId;
        this.profileRepository = profileRepository;
    }

    public final void invoke(User user) {
        // The default is changed only when there is no custom avatar id. An explicit
        // defaultAvatarId wins; otherwise the cached user's value is carried over, even if that
        // value is null. Example: with an empty avatar list the default starts at 0;
        // defaultAvatarId 3 makes it 3, while null with a cached default of 5 makes it 5, and with
        // no cached row it stays 0.
        if (user.getCustomAvatarId() == null) {

            if (defaultAvatarId != null) {

                user.setDefaultAvatarId(defaultAvatarId);

            } else {

                // This reads the database synchronously, on the thread that delivers the success
                // value.
                UserEntity cached =
                        ProfileRepository.getDatabaseHelper(profileRepository)
                                .getDatabase()
                                .userDao()
                                .getUser();

                User cachedUser =
                        cached == null ? null : cached.toUser();

                if (cachedUser != null) {
                    user.setDefaultAvatarId(cachedUser.getDefaultAvatarId());
                }
            }
        }

        // The save runs in every case, after the default has been settled, so the stored row
        // matches the User that is emitted.
        ProfileRepository.getDatabaseHelper(profileRepository)
                .getDatabase()
                .userDao()
                .insertAll(user.toUserEntity());
    }

    @Override
    public Object invoke(Object o) {
        invoke((User) o);
        return Unit.INSTANCE;
    }
}
