/*
 * Reads auth-related Android resources through the Context given at construction, so that
 * Context's current configuration decides which values come back. One method turns a typed array
 * into a list of resource ids. The other loads localized error strings and hands them to the
 * setters on the AuthApiError and ApiError companion objects.
 */
package app.auth2;

import android.content.Context;
import android.content.res.TypedArray;

import app.resources.ArrayIds;
import app.resources.StringIds;

import java.util.ArrayList;

import org.evrania.android.data.remote.apierrors.ApiError;
import org.evrania.android.data.remote.apierrors.AuthApiError;

public final class AuthErrorResources {

    private final Context context;

    public AuthErrorResources(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns a raw list of Integer ids, one per array entry and in array order. An entry with no
     * resource reference becomes 0, and an empty array gives an empty list.
     */
    public final ArrayList getResourceIds() {
        ArrayList resourceIds = new ArrayList<>();

        TypedArray typedArray =
                context.getResources().obtainTypedArray(ArrayIds.resourceIds);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typedArray, "obtainTypedArray(...)");

        int length = typedArray.length();

        for (int i = 0; i < length; i++) {
            resourceIds.add(typedArray.getResourceId(i, 0));
        }

        // The TypedArray is released here and must not be read afterwards, which is why every id
        // is copied into the list first.
        typedArray.recycle();

        return resourceIds;
    }

    public final void applyErrorMessages() {
        AuthApiError.Companion companion = AuthApiError.Companion;

        String msg0 = context.getString(StringIds.requestCommonErrorDescription);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg0, "getString(...)");
        companion.setRequestCommonErrorDescription(msg0);

        String msgI = context.getString(StringIds.requestCommonError);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msgI, "getString(...)");
        companion.setRequestCommonError(msgI);

        ApiError.Companion apiCompanion = ApiError.Companion;

        // ApiError gets the same description text as AuthApiError, read again from the same string
        // id; ApiError is given no short error string here.
        String msgAgain = context.getString(StringIds.requestCommonErrorDescription);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msgAgain, "getString(...)");
        apiCompanion.setRequestCommonErrorDescription(msgAgain);
    }
}
