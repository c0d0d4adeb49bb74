/*
 * Holds one User and updates it from the avatar-list response that ProfileRepository.loadUser
 * fetches, returning that same User instance rather than a copy.
 */
package app.auth2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.Avatar;
import org.evrania.android.data.model.User;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class AvatarListApplier extends Lambda implements Function1 {
    final ProfileRepository profileRepository;
    final User user;

    AvatarListApplier(ProfileRepository profileRepository, User user) {
        super(1);
        this.profileRepository = profileRepository;
        this.user = user;
    }

    // The first avatar becomes the custom one; without avatars the default avatar 0 is used.
    public final User invoke(WebResponse webResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResponse, "it");

        // A null payload is handled the same way as an empty list. Only element 0 is read, so the
        // order the server sends decides which avatar is used.
        List list = (List) webResponse.getData();

        if (list != null) {
            User o = user;
            if (!((Collection) list).isEmpty()) {
                o.setDefaultAvatarId(null);
                // Once the custom id is non-null, UserSaver leaves the default avatar alone and
                // saves the user as it is.
                o.setCustomAvatarId(((Avatar) list.get(0)).getId());
            } else {
                o.setDefaultAvatarId(0);
            }
        } else {
            user.setDefaultAvatarId(0);
        }

        return user;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((WebResponse) o);
    }
}
