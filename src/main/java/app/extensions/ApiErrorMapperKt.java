/*
 * Turns a failed network call's throwable into an app error object holding a code and display
 * text. Each of the three mappers logs the throwable, and only for a retrofit HttpException reads
 * the response's error body as JSON with Gson and builds a message from it. Any other throwable, a
 * missing body, or any exception while parsing or building ends in a fixed fallback error.
 * toApiError and toMultipleFieldsApiError differ in the JSON shape they expect, while
 * toAuthApiError copies the error and description fields straight from the body.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.HttpException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import org.evrania.android.data.remote.apierrors.ApiError;
import org.evrania.android.data.remote.apierrors.AuthApiError;
import org.evrania.android.data.remote.apierrors.MultipleFieldsApiError;
import org.evrania.android.data.remote.dataresponses.WebResponse;

import okhttp3.ResponseBody;

public abstract class ApiErrorMapperKt {
    /**
     * Expects an error body shaped like WebResponse, whose errors map each key to a list of
     * messages.
     */
    public static final ApiError toApiError(Throwable throwable) {
        // A null receiver throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Logger.log(throwable);
        if (throwable instanceof HttpException) {
            ResponseBody responseBody = null;
            Response response = ((HttpException) throwable).response();
            if (response != null) {
                responseBody = response.errorBody();
            }
            try {
                // string() reads the whole body. A null body makes fromJson return null, so
                // getErrors() throws and the catch below returns the fallback.
                HashMap<String, List<String>> errors = ((WebResponse) new Gson().fromJson(responseBody != null ? responseBody.string() : null, WebResponse.class)).getErrors();
                if (errors == null) {
                    return new ApiError(9998, ApiError.Companion.getRequestCommonErrorDescription());
                }
                int code = ((HttpException) throwable).code();
                // Any status other than 422 gets every message joined by newlines with the keys
                // dropped; map iteration order, not JSON order, sets the sequence.
                if (code != 422) {
                    StringBuilder builder = new StringBuilder();
                    for (List<String> messages : errors.values()) {
                        for (String message : messages) {
                            builder.append(message);
                            builder.append('\n');
                        }
                    }
                    // Drops the trailing newline. If every list was empty the builder is empty,
                    // deleteCharAt(-1) throws and the catch returns the fallback instead.
                    builder.deleteCharAt(builder.length() - 1);
                    return new ApiError(((HttpException) throwable).code(), builder.toString());
                }
                // Validation errors are listed per field
                StringBuilder fieldsBuilder = new StringBuilder();
                // Example: {"email":["taken"],"name":["short","required"]} gives "email:
                // taken\nname: short\nrequired"; only a key's first message follows its label.
                for (Map.Entry<String, List<String>> entry : errors.entrySet()) {
                    fieldsBuilder.append(entry.getKey());
                    fieldsBuilder.append(':');
                    fieldsBuilder.append(' ');
                    for (String message : entry.getValue()) {
                        fieldsBuilder.append(message);
                        fieldsBuilder.append('\n');
                    }
                }
                fieldsBuilder.deleteCharAt(fieldsBuilder.length() - 1);
                // On both parsed paths the HTTP status, not a fixed code, becomes the error code.
                return new ApiError(((HttpException) throwable).code(), fieldsBuilder.toString());
            } catch (Throwable ignored) {
            }
        }
        // Reached for non-HTTP throwables and whenever the try block threw; 9998 is also the code
        // used when the body has no errors field.
        return new ApiError(9998, ApiError.Companion.getRequestCommonErrorDescription());
    }

    public static final AuthApiError toAuthApiError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Logger.log(throwable);
        if (throwable instanceof HttpException) {
            ResponseBody responseBody = null;
            Response response = ((HttpException) throwable).response();
            if (response != null) {
                responseBody = response.errorBody();
            }
            try {
                AuthApiError authApiError = (AuthApiError) new Gson().fromJson(responseBody != null ? responseBody.string() : null, AuthApiError.class);
                // A parsed body keeps only its error and description, and the code always comes
                // from the HTTP status. A null parse result uses fallback code 9999, not the 9998
                // of the other two mappers.
                return authApiError == null ? new AuthApiError(9999, AuthApiError.Companion.getRequestCommonError(), AuthApiError.Companion.getRequestCommonErrorDescription()) : new AuthApiError(((HttpException) throwable).code(), authApiError.getError(), authApiError.getErrorDescription());
            } catch (Throwable ignored) {
            }
        }
        return new AuthApiError(9999, AuthApiError.Companion.getRequestCommonError(), AuthApiError.Companion.getRequestCommonErrorDescription());
    }

    public static final ApiError toMultipleFieldsApiError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Logger.log(throwable);
        if (throwable instanceof HttpException) {
            ResponseBody responseBody = null;
            Response response = ((HttpException) throwable).response();
            if (response != null) {
                responseBody = response.errorBody();
            }
            try {
                // Expects each key to map to a single string rather than a list.
                HashMap<String, String> errors = ((MultipleFieldsApiError) new Gson().fromJson(responseBody != null ? responseBody.string() : null, MultipleFieldsApiError.class)).getErrors();
                if (errors != null) {
                    StringBuilder builder = new StringBuilder();
                    // Example: {"email":"taken","age":"too low"} becomes "email: taken\nage: too
                    // low", in map iteration order.
                    for (Map.Entry<String, String> entry : errors.entrySet()) {
                        builder.append(entry.getKey());
                        builder.append(':');
                        builder.append(' ');
                        CharSequence value = entry.getValue();
                        // A JSON null value throws here and falls through to the fallback.
                        Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                        builder.append(value);
                        builder.append('\n');
                    }
                    // An empty map leaves nothing to delete, so this throws and the catch returns
                    // the fallback.
                    builder.deleteCharAt(builder.length() - 1);
                    return new ApiError(((HttpException) throwable).code(), builder.toString());
                }
                return new ApiError(9998, ApiError.Companion.getRequestCommonErrorDescription());
            } catch (Throwable ignored) {
            }
        }
        return new ApiError(9998, ApiError.Companion.getRequestCommonErrorDescription());
    }
}
