/*
 * Registers a push token with the server as background WorkManager work. Companion.buildWork packs
 * the token into the input Data under the pushToken key and tags the request so that cancelWork
 * can reach it; the caller still has to enqueue the returned request. When the work runs, doWork
 * reads the token back and calls ApiService.registerPushToken synchronously. It stores the token
 * in PreferencesHelper only after that call completes. The apiService and preferencesHelper fields
 * are filled by injection in the constructor, before doWork can run.
 */
package org.evrania.android.domain.delegates.notifications;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.Worker;
import androidx.work.Data;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.remote.requestparams.RegisterPushTokenParams;

import app.auth.ApiService;
import app.setup.PreferencesHelper;

public final class PostPushWorker extends Worker {
    /**
     * Input Data key shared by buildWork, which writes it, and doWork, which reads it.
     */
    private static final String EXTRA_PUSH_TOKEN = "pushToken";
    /**
     * Tag added to every request from buildWork. cancelWork cancels by this tag, so it reaches
     * every such request that has not finished.
     */
    private static final String WORK_TAG = "postPushToken";

    public static final int $stable = 8;

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final WorkRequest buildWork(String pushToken) {
            Intrinsics.checkNotNullParameter(pushToken, "pushToken");

            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PostPushWorker.class);
            Pair<String, String>[] input = new Pair[]{
                    TuplesKt.to(EXTRA_PUSH_TOKEN, pushToken)
            };
            Data.Builder dataBuilder = new Data.Builder();

            // Only one pair is built, so only index 0 is copied into the Data builder.
            Pair<String, String> pair = input[0];
            dataBuilder.put(pair.getFirst(), pair.getSecond());

            Data data = dataBuilder.build();
            Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

            OneTimeWorkRequest.Builder builtWork = (OneTimeWorkRequest.Builder) builder.setInputData(data);

            OneTimeWorkRequest.Builder addedWorkTag = builtWork.addTag(WORK_TAG);

            WorkRequest single = addedWorkTag.build();

            return single;
        }

        public final void cancelWork() {
            // Uses the no-argument WorkManager.getInstance, which requires WorkManager to be
            // initialized already.
            WorkManager.getInstance().cancelAllWorkByTag(WORK_TAG);
        }
    }

    public ApiService apiService;

    public PreferencesHelper preferencesHelper;

    public PostPushWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        // Injection happens in the constructor, so both fields are set before WorkManager calls
        // doWork.
        EvraNiaApplication.Companion.from(appContext).getApplicationComponent().inject(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        String pushToken = this.getInputData().getString(EXTRA_PUSH_TOKEN);

        // A missing token is treated the same as an empty one.
        if (pushToken == null) {
            pushToken = "";
        }

        boolean shouldEarlyExit = pushToken.length() == 0;

        // Empty input reports success, not failure, so nothing is sent and the work is not run
        // again.
        if (shouldEarlyExit) {
            ListenableWorker.Result success = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "success(...)");
            return success;
        } else {
            String finalToken = pushToken;
            Result result;

            // The token is stored locally only once the server has accepted it.
            Object error = getApiService()
                    .registerPushToken(new RegisterPushTokenParams(pushToken))
                    .doOnComplete(() -> getPreferencesHelper().setPushToken(finalToken))
                    .materialize().blockingGet().getError();

            // materialize turns an error into a value, so blockingGet returns instead of throwing,
            // and a null error means the registration completed. Example: a network error gives
            // Result.failure, which WorkManager does not retry, and the stored token stays as it
            // was.
            if (error == null) {
                result = Result.success();
                Intrinsics.checkNotNull(result);
            } else {
                result = Result.failure();
                Intrinsics.checkNotNull(result);
            }

            return result;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not set the field.
     * getPreferencesHelper behaves the same way.
     */
    public final ApiService getApiService() {
        ApiService apiService = this.apiService;
        if (apiService != null) {
            return apiService;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
            return null;
        }
    }

    public final void setApiService(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        this.apiService = apiService;
    }

    public final PreferencesHelper getPreferencesHelper() {
        PreferencesHelper preferencesHelper = this.preferencesHelper;
        if (preferencesHelper != null) {
            return preferencesHelper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            return null;
        }
    }

    public final void setPreferencesHelper(PreferencesHelper preferencesHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "<set-?>");
        this.preferencesHelper = preferencesHelper;
    }
}
