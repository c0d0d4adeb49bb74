package app.core;

import java.util.ArrayList;
import java.util.List;

import org.evrania.android.data.model.Company;
import org.evrania.android.data.model.User;
import org.evrania.android.domain.delegates.notifications.PushHelper;

import app.auth2.CompanyRepository;
import app.auth2.FcmTokenSource;
import app.auth2.ProfileRepository;

import io.reactivex.rxjava3.core.Single;

public final class PushRegistrar {
    private final CompanyRepository companyProvider;
    private final ProfileRepository userProvider;
    private final FcmTokenSource firebaseInfoProvider;
    private final PushHelper pushHelper;

    public PushRegistrar(CompanyRepository companyProvider, ProfileRepository userProvider,
                         FcmTokenSource firebaseInfoProvider, PushHelper pushHelper) {
        this.companyProvider = companyProvider;
        this.userProvider = userProvider;
        this.firebaseInfoProvider = firebaseInfoProvider;
        this.pushHelper = pushHelper;
    }

    public Single<String> syncPushRegistration() {
        Single<List<Company>> companyObservable = companyProvider.syncOutsourceCompanies()
                .onErrorResumeWith(Single.just(new ArrayList<>()));

        Single<List<Company>> companyObservable1 = companyObservable.doOnSuccess(companyList -> {
            // An empty company list leaves the saved session unchanged.
            if (!companyList.isEmpty()) {
                int companyCacheId = companyProvider.getSelectedCompanyId();
                List<Company> list = new ArrayList<>();
                for (Company item : companyList)
                    if (item.getId() == companyCacheId)
                        list.add(item);
                // The stored company id matches none of the returned companies, so the first
                // company becomes the selected session. Only whether the list is empty matters;
                // its contents are not used.
                if (list.isEmpty()) {
                    String companyName = companyList.get(0).getShortName();
                    companyProvider.saveSession(companyList.get(0).getId(), companyName);
                }
            }
        });

        Single<User> userObservable = companyObservable1.flatMap(companies -> (Single<User>) userProvider.loadUser(null));

        return userObservable.flatMap(user -> {
            Single<String> safeTokenObservable = firebaseInfoProvider.observeToken()
                    .onErrorResumeNext(it -> Single.just(""));
            return safeTokenObservable.doOnSuccess(token -> {
                // An empty token is skipped, so registerPushToken never receives an empty string.
                if (!token.isEmpty())
                    pushHelper.registerPushToken(token);
            });
        });
    }
}
