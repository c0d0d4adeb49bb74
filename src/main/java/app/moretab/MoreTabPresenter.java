/*
 * Drives the More tab screen by turning view callbacks into calls back on MoreTabView; resuming or
 * refreshing the screen loads tariff data. Loading has two steps: paid companies are fetched
 * first, and the tariff for the stored company id is requested only when that list is non-empty.
 * Results and errors come back through handler objects. Each handler hides loading, then shows the
 * tariff, hides the tariff button, or shows a mapped error message. Every subscription is handed
 * to the base presenter's addDisposable, and getView() is cast to MoreTabView on each use, so the
 * attached view must implement it.
 */
package app.moretab;

import app.auth2.AppInfo;
import app.auth2.CompanyRepository;
import app.extensions.ApiErrorMapperKt;
import app.mvp.BasePresenter;
import app.setup.PreferencesHelper;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.evrania.android.data.model.Tariff;
import org.evrania.android.presentation.utils.RxExtensionsKt;

public final class MoreTabPresenter extends BasePresenter {
    public static final Companion Companion = new Companion(null);
    private final CompanyRepository companyProvider;
    private final AppInfo appInfoProvider;
    private final PreferencesHelper preferencesHelper;

    public MoreTabPresenter(CompanyRepository companyProvider,
                            AppInfo appInfoProvider,
                            PreferencesHelper preferencesHelper) {
        this.companyProvider = companyProvider;
        this.appInfoProvider = appInfoProvider;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Runs from both onScreenResumed and onRefresh; this method disposes nothing before
     * subscribing, so responses from several calls can arrive and each one updates the view.
     */
    private final void loadTariff() {
        ((MoreTabView) getView()).showLoading();

        // First step: its result decides whether the tariff is fetched at all.
        final io.reactivex.rxjava3.core.Single source = companyProvider.fetchPaidCompanies();

        final class CompanyListHandler extends Lambda implements Function1 {
            CompanyListHandler() {
                super(1);
            }

            public final void handleCompanies(final List companies) {
                // With no paid companies there is no tariff to show, so loading ends and the
                // tariff button is hidden.
                if (companies.isEmpty()) {
                    ((MoreTabView) getView()).hideLoading();
                    ((MoreTabView) getView()).setTariffButtonVisible(false);
                } else {
                    // The company id comes from stored preferences, not from the fetched list;
                    // loading stays shown until this second request finishes.
                    final io.reactivex.rxjava3.core.Single tariffObservable = companyProvider.fetchTariff(preferencesHelper.getCompanyId())
                            .compose(RxExtensionsKt.observableTransformer());

                    // Success path: OnTariffLoaded hides loading and shows the tariff.
                    final OnTariffLoaded onTariffLoaded = new OnTariffLoaded(MoreTabPresenter.this);

                    final OnErrorLogger onError = OnErrorLogger.INSTANCE;
                    // A tariff failure here is logged, then loading is cleared and the error is
                    // shown to the user.
                    final io.reactivex.rxjava3.disposables.Disposable disposable = tariffObservable.subscribe(tariff -> onTariffLoaded.invoke(tariff), throwable -> {
                        onError.invoke(throwable);
                        ((MoreTabView) getView()).hideLoading();
                        ((MoreTabView) getView()).showError(ApiErrorMapperKt.toApiError((Throwable) throwable).getErrorDescription());
                    });

                    // Kotlin intrinsic: throws NullPointerException if subscribe ever returned
                    // null.
                    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");

                    // Registered alongside the first-step subscription.
                    addDisposable(disposable);
                }
            }

            @Override
            public Object invoke(Object p1) {
                handleCompanies((List) p1);
                // Function1 must return an object, and Unit stands for no value.
                return Unit.INSTANCE;
            }
        }

        final CompanyListHandler onNext = new CompanyListHandler();
        final class LoadErrorHandler extends Lambda implements Function1 {
            LoadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                // Handles a failed company request: the error is logged, loading is hidden and the
                // mapped API error description is shown; the tariff is never requested.
                logging.Logger.logError(throwable);
                ((MoreTabView) getView()).hideLoading();

                ((MoreTabView) getView()).showError(ApiErrorMapperKt.toApiError(throwable).getErrorDescription());
            }
        }
        final LoadErrorHandler onError = new LoadErrorHandler();
        // The lambdas forward into the handler objects, and results reach the view through
        // getView() at delivery time, not at subscription time.
        final io.reactivex.rxjava3.disposables.Disposable disposable = source.subscribe(companies -> onNext.invoke(companies), throwable -> onError.invoke(throwable));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");

        addDisposable(disposable);
    }

    public final void onTabSelected(int position) {
        // Position 0 opens the subscription screen; 2 opens the payment screen, then falls into
        // default, which just returns; 1 and any other value do nothing.
        switch (position) {
            case 0: {
                ((MoreTabView) getView()).openSubscription();
                return;
            }

            case 2: {
                ((MoreTabView) getView()).openPaymentScreen();
            }

            default:
                return;
        }
    }

    public final void onAddClick() {
        ((MoreTabView) getView()).openTariffSelection();
    }

    public final void onScreenResumed() {
        // This is a Boolean object, so unboxing it below throws NullPointerException if it is
        // null.
        final Boolean isRelease = appInfoProvider.isRelease();

        // Non-release builds get the upgrade dialog and release builds get the premium content;
        // either way the tariff is loaded next.
        if (!isRelease.booleanValue())
            ((MoreTabView) getView()).showUpgradeDialog();
        else
            ((MoreTabView) getView()).showPremiumContent();

        loadTariff();
    }

    public final void onTariffSelected(Tariff tariff) {
        // A null tariff is ignored instead of being passed to the view.
        if (tariff != null)
            ((MoreTabView) getView()).showTariffDetails(tariff);
    }

    public final void onTariffsClick() {
        ((MoreTabView) getView()).openTariffScreen();
    }

    public final void onRefresh() {
        ((MoreTabView) getView()).showRefresh();
        // The refresh indicator is shown first, and loadTariff then also calls showLoading.
        loadTariff();
    }

    @Override
    protected void onDetach() {
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
