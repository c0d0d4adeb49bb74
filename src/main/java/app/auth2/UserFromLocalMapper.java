package app.auth2;

import app.storage.User2;

import me.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.User;

/**
 * Converts the stored entity for loadCachedUserMaybe. It does the same conversion as
 * UserFromLocalCacheMapper.
 */
final class UserFromLocalMapper extends Lambda implements Function1 {
    public static final UserFromLocalMapper INSTANCE = new UserFromLocalMapper();

    UserFromLocalMapper() {
        super(1);
    }

    public final User invoke(User2 entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "it");
        return entity.toUser();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((User2) o);
    }
}
