/*
 * Stateless mapper, shared through INSTANCE, that turns a stored UserEntity into a User by calling
 * toUser. loadCachedUser applies it to the single result of getUserSingle.
 */
package app.auth2;

import org.evrania.android.data.local.db.entities.UserEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.User;

final class UserFromLocalCacheMapper extends Lambda implements Function1 {
    public static final UserFromLocalCacheMapper INSTANCE = new UserFromLocalCacheMapper();

    UserFromLocalCacheMapper() {
        super(1);
    }

    public final User invoke(UserEntity entity) {
        // A null entity fails here with NullPointerException before toUser is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "it");
        return entity.toUser();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((UserEntity) o);
    }
}
