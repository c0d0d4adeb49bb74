/*
 * Unwraps the User from a profile WebResponse as the first mapping step of
 * ProfileRepository.loadUser, and is shared through INSTANCE.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.User;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class UserDataExtractor extends Lambda implements Function1 {
    public static final UserDataExtractor INSTANCE = new UserDataExtractor();

    UserDataExtractor() {
        super(1);
    }

    public final User invoke(WebResponse webResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResponse, "it");
        User data = (User) webResponse.getData();
        // A null payload throws, which ends the loadUser chain with an error before any avatar
        // lookup or save.
        if (data == null)
            throw new IllegalStateException("Profile is null");
        return data;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((WebResponse) o);
    }
}
