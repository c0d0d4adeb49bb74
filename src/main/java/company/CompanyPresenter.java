/*
 * Loads company requisites from the repository and drives the view through loading, content and
 * error states. It holds at most one subscription: each load disposes the previous one, and
 * detaching disposes the current one. load and retry both run the same fetch, and sharing only
 * goes back to the view when there is data.
 */
package company;

import app.mvp.BasePresenter;
import app.auth2.CompanyRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.CompanyRequisites;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.Single;

public final class CompanyPresenter extends BasePresenter<CompanyView> {

    private final CompanyRepository companyProvider;

    /**
     * The current fetch subscription, replaced on each load and disposed on detach.
     */
    private Disposable disposable;

    public CompanyPresenter(CompanyRepository companyProvider) {
        super();
        Intrinsics.checkNotNullParameter(companyProvider, "companyProvider");
        this.companyProvider = companyProvider;
    }

    @Override
    protected void onDetach() {
        Disposable it = disposable;
        if (it != null) {
            it.dispose();
        }
    }

    public final void retry() {
        loadRequisites();
    }

    private void loadRequisites() {
        // The loading state is shown before the request starts, so a retry from the error screen
        // gives feedback right away.
        getView().showLoading();

        // Disposing the earlier request keeps an older, slower response from overwriting a newer
        // one.
        Disposable it = disposable;
        if (it != null) {
            it.dispose();
        }

        Single<CompanyRequisites> single = companyProvider.fetchRequisites().compose(RxExtensionsKt.observableTransformer());
        // Content is shown before the fields are filled; a failure is logged and passed to the
        // view's error state, where retry can start again.
        disposable = single.subscribe(requisites -> {
            getView().showContent();
            getView().showRequisites(requisites);
        }, e -> {
            Logger.logError(e);
            getView().showError(e);
        });
    }

    public final void load() {
        loadRequisites();
    }

    public final void shareRequisites(CompanyRequisites companyRequisites) {
        // Null means nothing has loaded yet, so the share request is dropped.
        if (companyRequisites != null) {
            getView().shareRequisites(companyRequisites);
        }
    }

}
