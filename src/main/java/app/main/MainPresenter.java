package app.main;

import java.util.ArrayList;
import java.util.List;

import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.auth2.CompanyRepository;
import app.auth2.ProfileRepository;
import app.mvp.BasePresenter;
import kotlin.Unit;

import org.evrania.android.data.model.Company;

/**
 * The main screen: its tabs, the back stack of tabs, and the outsourced companies that the title
 * row switches between. MainView's names are the fragment's: hideFab/navigateBack turn the company
 * loading on and off, setFabEnabled shows the "not available" screen, hideProgress/showContent the
 * waiting dialog, hideKeyboard reopens the screen on the current tab, showRetry leaves it.
 */
public final class MainPresenter extends BasePresenter<MainView> {
    private final AuthProvider authProvider;
    private final ChatRepository chatRepository;
    private final CompanyRepository companyRepository;
    private final ProfileRepository profileRepository;
    private final List<Company> companies = new ArrayList<>();

    public MainPresenter(AuthProvider authProvider, ChatRepository chatRepository,
                         CompanyRepository companyRepository, ProfileRepository profileRepository) {
        this.authProvider = authProvider;
        this.chatRepository = chatRepository;
        this.companyRepository = companyRepository;
        this.profileRepository = profileRepository;
    }

    /** The saved tab wins over the key's start tab, which wins over the default tab. */
    public void initTabs(MainTab startTab, MainTab savedTab, BottomNavigationTabs tabs) {
        MainTab tab = savedTab != null ? savedTab : startTab != null ? startTab : DefaultTabs.getDefaultTab();
        getView().showCounter(tabs.findByType(tab).getIdRes());
        loadWithProgress();
    }

    /** The bottom navigation's item listener; showCounter marks an item there, which comes back here. */
    public void selectBottomNavigationItem(BottomNavigationItem item) {
        getView().selectTab(item);
        if (item.getType() == MainTab.TAB_CHAT) {
            getView().refreshTabs();
        }
    }

    /** Loads the outsourced companies with the loading state shown. */
    public void loadWithProgress() {
        getView().hideFab();
        syncCompanies(() -> getView().navigateBack());
    }

    /** Loads the outsourced companies; hideLoading ends the loading state either way. */
    private void syncCompanies(Runnable hideLoading) {
        subscribeSingle(companyRepository.syncOutsourceCompanies(), list -> {
            hideLoading.run();
            onCompaniesLoaded((List<Company>) list);
            return Unit.INSTANCE;
        }, error -> {
            hideLoading.run();
            getView().showError((Throwable) error);
            return Unit.INSTANCE;
        });
    }

    private void onCompaniesLoaded(List<Company> list) {
        companies.clear();
        companies.addAll(list);
        Company selected = null;
        for (Company company : list) {
            if (company.isTariffPayment() && (selected == null || company.getId() == companyRepository.getSelectedCompanyId())) {
                selected = company;
            }
        }
        if (selected == null) {
            // No paid company: the "not available" screen, with the marketplace when there are
            // companies to pay for, else with the install link.
            getView().setFabEnabled(!list.isEmpty());
            return;
        }
        if (selected.getId() != companyRepository.getSelectedCompanyId()) {
            companyRepository.saveSession(selected.getId(), titleOf(selected));
        }
        getView().showTitle(titleOf(selected));
        getView().showDialog();
        getView().showTasks(companies);
        loadUnreadCount();
    }

    /** The chat tab's badge: shown while the chat has messages the user hasn't read. */
    private void loadUnreadCount() {
        subscribeSingle(chatRepository.getUnreadCount(), count -> {
            if ((Integer) count > 0) {
                getView().showBadge((Integer) count);
            } else {
                getView().refreshTabs();
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
    }

    private static String titleOf(Company company) {
        return company.getShortName() != null ? company.getShortName() : company.getName();
    }

    /** Pull to refresh on the "not available" screen. */
    public void openCompanyPicker() {
        loadWithProgress();
    }

    public void showWithInternet() {
        loadWithProgress();
    }

    /** The title row: the companies to switch between. */
    public void showOtherCompanies() {
        getView().showReports(companies);
    }

    public void onCompanySelected(int id, String title) {
        if (id == companyRepository.getSelectedCompanyId()) {
            return;
        }
        companyRepository.saveSession(id, title);
        getView().showTitle(title);
        getView().hideKeyboard();
    }

    /** Loads the companies from the server again behind the waiting dialog. */
    public void hideProgress() {
        getView().hideProgress();
        syncCompanies(() -> getView().showContent());
    }

    public void syncData() {
        hideProgress();
    }

    /** Back: the previous tab of the stack, or out of the screen from the last one. */
    public void forveDismissTopFragment(boolean canDismiss, TabStack tabsStack, BottomNavigationTabs tabs) {
        if (!canDismiss) {
            return;
        }
        tabsStack.pop();
        Object previous = tabsStack.peek();
        if (previous == null) {
            getView().showRetry();
            return;
        }
        getView().showCounter(tabs.findByFragmentTag((String) previous).getIdRes());
    }

    @Override
    protected void onDetach() {
    }
}
