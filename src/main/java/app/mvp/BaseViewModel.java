/*
 * AndroidViewModel base that carries its screen's navigation Backstack and key, a
 * CompositeDisposable for Single subscriptions, and two ValidationResult values. Those two values
 * are built once in the constructor from the application context. init must run before
 * getBackstack, getKey or subscribeSingleWithState, since it sets both navigation fields and
 * creates the container; all three throw UninitializedPropertyAccessException while their field is
 * null. onCleared disposes the container, ending every subscription added through
 * subscribeSingleWithState since the last init.
 */
package app.mvp;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zhuinden.simplestack.Backstack;
import navigation.BaseNavigationKey;
import app.validation.ValidationResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.presentation.utils.RxExtensionsKt;

import app.resources.StringIds;

public class BaseViewModel extends AndroidViewModel {
    /**
     * Null until init; each init call installs a new container, and onCleared disposes only the
     * current one.
     */
    private CompositeDisposable commonDisposable;

    /**
     * Protected and non-final so subclasses can set it directly; getBackstack throws while it is
     * null, and key follows the same rule.
     */
    protected Backstack backstack;

    protected BaseNavigationKey key;

    private final ValidationResult errorState;
    private final ValidationResult loadingState;

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context appContext = getAppContext();
        // Read once at construction, so the message inside the error state stays fixed for the
        // ViewModel's lifetime.
        String string = appContext.getString(StringIds.validationErrorMessage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The error state holds false, an empty string and the localized message; the loading
        // state holds true and two empty strings.
        this.errorState = new ValidationResult(false, "", string);
        this.loadingState = new ValidationResult(true, "", "");
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Calling onCleared before init finds no container and disposes nothing.
        if (this.commonDisposable != null) {
            CompositeDisposable compositeDisposable = this.commonDisposable;
            if (compositeDisposable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
                compositeDisposable = null;
            }
            compositeDisposable.dispose();
        }
    }

    protected final Context getAppContext() {
        // The application context outlives any activity, so resources can be read here without
        // holding a screen's context.
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    protected final Backstack getBackstack() {
        Backstack backstack = this.backstack;
        if (backstack != null) {
            return backstack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backstack");
        return null;
    }

    protected final ValidationResult getErrorState() {
        return this.errorState;
    }

    protected final ValidationResult getLoadingState() {
        return this.loadingState;
    }

    protected final BaseNavigationKey getKey() {
        BaseNavigationKey key = this.key;
        if (key != null) {
            return key;
        }
        Intrinsics.throwUninitializedPropertyAccessException("key");
        return null;
    }

    /**
     * Must run before subscribeSingleWithState, getBackstack or getKey; null arguments fail the
     * Kotlin parameter checks.
     */
    public void init(Backstack backstack, BaseNavigationKey key) {
        Intrinsics.checkNotNullParameter(backstack, "backstack");
        Intrinsics.checkNotNullParameter(key, "key");
        setBackstack(backstack);
        setKey(key);
        this.commonDisposable = new CompositeDisposable();
    }

    protected final void setBackstack(Backstack backstack) {
        Intrinsics.checkNotNullParameter(backstack, "<set-?>");
        this.backstack = backstack;
    }

    protected final void setKey(BaseNavigationKey key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final Disposable subscribeSingleWithState(Single single, final Function1 onNext, final Function1 onError) {
        Intrinsics.checkNotNullParameter(single, "single");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Composed with observableTransformer, with both callbacks wrapped in Consumers that
        // forward to the Kotlin functions; the subscription is added to the container so that
        // onCleared cancels it.
        final Disposable subscribe = single.compose(RxExtensionsKt.observableTransformer()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                onSingleSuccess(onNext, obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                onSingleError(onError, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        CompositeDisposable compositeDisposable = this.commonDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDisposable");
            compositeDisposable = null;
        }
        compositeDisposable.add(subscribe);
        return subscribe;
    }

    /**
     * Forwards the success value; onSingleError below does the same for the error.
     */
    private static final void onSingleSuccess(Function1 onNext, Object obj) {
        Intrinsics.checkNotNullParameter(onNext, "$tmp0");
        onNext.invoke(obj);
    }

    private static final void onSingleError(Function1 onError, Object obj) {
        Intrinsics.checkNotNullParameter(onError, "$tmp0");
        onError.invoke(obj);
    }
}
