/*
 * Builds the concrete dependency graph behind AppComponent. builder() returns a Builder that
 * requires an AppModule and creates default network and API modules; build() passes all five to
 * AppComponentImpl, whose initialize method wires the long-lived providers once, in dependency
 * order, wrapping most in DoubleCheck so each yields one shared instance per component. An
 * injection request then goes from the interface method to a private injectXMembers method to
 * static injector helpers, while private factory methods construct new presenters, adapters and
 * helpers on each call and pull shared repositories, auth and settings from the scoped providers.
 * Helpers needing a Context read it from the stored AppModule.
 */
package app.di;

import app.mvp.CrashManagerInstaller;
import app.auth.ApiService;
import app.api.TokenAuthenticatorFactory;
import app.attachments2.ActivityLockObserver;
import app.attachments2.ActivityLockObserverFactory;
import app.attachments2.CrashReporter;
import app.attachments2.CrashReporterFactory;
import app.attachments2.DocumentDownloader;
import app.attachments2.TaskStatusFormatter;
import app.attachments2.DocumentStatusHelper;
import app.attachments2.FileTypeHelper;
import app.attachments2.FileTypeHelperFactory;
import app.attachments2.ImageCompressor;
import app.attachments2.ImageCompressorFactory;
import app.attachments2.PhoneFormatter;
import app.attachments2.PhoneFormatterFactory;
import app.attachments2.ProgressDialogBuilder;
import app.attachments2.ReportCache;
import app.attachments2.ReportListProvider;
import app.attachments2.ReportPeriodFormatter;
import app.attachments2.TaxFormCheckerProvider;
import app.auth2.AppInfo;
import app.auth2.AppInfoFactory;
import app.auth2.AuthErrorResources;
import app.auth2.ContextCacheFactory;
import app.auth2.AuthProvider;
import app.auth2.ComponentFactory;
import app.auth2.AuthRepository;
import app.auth2.CacheRepositoryProvider;
import app.auth2.ChatRepository;
import app.auth2.ChatRepositoryFactory;
import app.auth2.CompanyRepository;
import app.auth2.ClientFactory;
import app.auth2.EndpointSettings;
import app.auth2.EndpointSettingsFactory;
import app.auth2.FcmTokenSourceFactory;
import app.auth2.FilesRepository;
import app.auth2.FilesRepositoryFactory;
import app.auth2.ProfileRepository;
import app.auth2.ProfileRepositoryProvider;
import app.auth2.TaskRepository;
import app.auth2.TaskRepositoryFactory;
import app.auth2.TopicRepository;
import app.auth2.TopicRepositoryFactory;
import app.chat.ChatFragment;
import app.chat.ChatInjector;
import app.chat.ChatViewModel;
import app.chat.ChatComponentFactory;
import app.common.DateLabelFormatter;
import app.common.PresenterProvider;
import app.chat4.ChatMessageComposerProvider;
import app.chat4.ChatMessageView;
import app.chat4.ContextStateProvider;
import app.chat4.ChatStateInjector;
import app.chat4.ChatPresenterProvider;
import app.chat4.ChatPresenter2;
import app.chat4.ChatStateProvider;
import app.chat4.SessionProvider;
import app.chat4.MessageSendingSession;
import app.chat4.MessageSendingSessionFactory;
import app.chat4.UnsentMessageQueueProvider;
import app.config.AppConfigFactory;
import app.core.PinLockManagerFactory;
import app.core.PushRegistrarFactory;
import app.chat3.DatabaseManagerFactory;
import app.event.EventBus;
import app.event.EventBusProvider;
import app.filepicker.FilePicker;
import app.filepicker.FileSourceChooseSheet;
import app.files.FileListAdapter;
import app.files.FilesFragment;
import app.files.FilesFragmentInjector;
import app.files.FilesPresenter;
import app.filter.FilterAdapter;
import app.filter.FilterDialogFragment;
import app.filter.FilterInjector;
import app.filter.FilterPresenter;
import fingerprint.FingerprintAuthenticatorFactory;
import hashing.ObjectFactory;
import hashing.Md5HasherFactory;
import app.injection.ApiServiceFactory;
import app.injection.AppApiModule;
import app.injection.AppModule;
import app.injection.ApplicationFactory;
import app.injection.ContextFactory;
import app.injection.GsonFactory;
import app.injection.MainApiFactory;
import app.injection.NetworkModule;
import app.injection.OkHttpClientFactory;
import app.injection.OrgApiFactory;
import app.injection.OrgApiModule;
import app.injection.ServiceApiFactory;
import app.injection.ServiceApiModule;
import app.injection.ViewModelFactory;
import app.intro.IntroFragment;
import app.intro.IntroFragmentInjector;
import app.intro.IntroPresenter;
import app.login.LoginFragment;
import app.login.LoginFragmentInjector;
import app.login.LoginViewModel;
import app.login.LoginViewModelFactory;
import app.login2.PasswordRestoreFragment;
import app.login2.PasswordRestoreFragmentInjector;
import app.login2.EmailLoginViewModel;
import app.login2.PasswordRestoreViewModelFactory;
import app.main.BottomNavigationTabs;
import app.main.MainFragment;
import app.main.MainFragmentBinder;
import app.main.MainPresenter;
import app.moretab.MoreTabFragment;
import app.moretab.PresenterInjector;
import app.moretab.MoreTabPresenter;
import app.network2.NetworkStateHelper;
import app.network.NetworkEventSourceFactory;
import app.pin.PinFragment;
import app.pin.PinFragmentInjector;
import app.pin.PinViewModel;
import app.pin.PinViewModelFactory;
import app.providers.DateAdapterProvider;
import app.registration.smsresend.PhoneRegistrationFragment;
import app.registration.smsresend.PhoneRegistrationFragmentInjector;
import app.registration.smsresend.ResendSmsViewModel;
import app.registration.smsresend.PhoneRegistrationViewModelFactory;
import app.registration.taxforms.RegistrationFragment;
import app.registration.taxforms.RegistrationFragmentInjector;
import app.registration.taxforms.TaxFormRegistrationViewModel;
import app.registration.taxforms.RegistrationViewModelFactory;
import app.report.ReportBinder;
import app.report.ReportFragment;
import app.report.ReportPresenter;
import app.reportfilter.ReportFilterDialog;
import app.reportfilter.ReportFilterInjector;
import app.reportfilter.ReportFilterNavigator;
import app.reportfilter.ReportFilterPresenter;
import app.session.SessionStorageFactory;
import app.settings.DebugFragment;
import app.settings.DebugFragmentInjector;
import app.settings.SettingsPresenter;
import app.setup.PreferencesHelper;
import app.setup.ContextProvider;
import app.taskdetails.AttachmentsAdapter;
import app.taskdetails.TaskCommentsPresenter;
import app.taskdetails.TaskDetailsFragment;
import app.taskdetails.TaskFragmentInjector;
import tasks.TaskHubConnection;
import app.upload.FileUploader;
import app.upload.FileUploaderFactory;

import checksmscode.CheckSmsCodeFragment;
import checksmscode.CheckSmsCodeFragmentInjector;
import checksmscode.CheckSmsCodeViewModel;
import checksmscode.CheckSmsCodeViewModelFactory;

import com.google.common.collect.ImmutableMap;

import company.CompanyFragment;
import company.CompanyInjector;
import company.CompanyPresenter;

import createtask.CreateTaskAttachmentsAdapter;
import createtask.CreateTaskFragment;
import createtask.CreateTaskFragmentBinder;
import createtask.CreateTaskPresenter;

import tormetix.TormeTixFragment;
import tormetix.TormeTixFragmentInjector;
import tormetix.TormeTixViewModel;
import tormetix.TormeTixViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

import legalform.LegalFormFragmentInjector;
import legalform.SelectLegalFormViewModel;
import legalform.LegalFormViewModel_Factory;
import legalform.SelectLegalFormFragment;

import onboarding.OnboardingFragment;
import onboarding.OnboardingFragmentInjector;
import onboarding.OnboardingViewModel;
import onboarding.OnboardingViewModelFactory;

import org.evrania.android.domain.delegates.notifications.EvraNiaPushService;
import org.evrania.android.domain.delegates.notifications.EvraNiaPushService_MembersInjector;
import org.evrania.android.domain.delegates.notifications.PostPushWorker;
import org.evrania.android.domain.delegates.notifications.PostPushWorker_MembersInjector;
import org.evrania.android.domain.delegates.notifications.PushHelper;
import org.evrania.android.domain.delegates.notifications.PushHelper_Factory;
import org.evrania.android.presentation.ui.AppActivity;
import org.evrania.android.presentation.utils.EvraNiaApplicationLifecycleObserver;
import org.evrania.android.presentation.utils.AppLifecycleObserverFactory;

import profile.ProfileFragment;
import profile.ProfileFragmentInjector;
import profile.ProfilePresenter;
import profile.edit.AvatarAdapter;
import profile.edit.ProfileEditFragment;
import profile.edit.ProfileEditInjector;
import profile.edit.ProfileEditPresenter;

import tasks.TaskListAdapter;
import tasks.TaskListPresenter;
import tasks.TasksListFragment;
import tasks.TaskFragmentMembersInjector;
import tasks.TaskListState;
import app.attachments.TopicCommentAdapter;
import app.files2.FilesStoreFactory;
import app.network2.NetworkStateHelper;

/**
 * Only a holder for builder() and the nested classes; it is abstract, so it cannot be instantiated
 * itself.
 */
public abstract class DaggerAppComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules for one component. Each build() call creates a new AppComponentImpl, so
     * objects scoped by DoubleCheck are shared only within the component returned by that call.
     */
    public static final class Builder {
        private AppModule appModule;
        /**
         * Only appModule can be set from outside; the four module fields from here down stay null
         * until build() fills them.
         */
        private NetworkModule networkModule;
        private OrgApiModule orgApiModule;
        private AppApiModule appApiModule;
        private ServiceApiModule serviceApiModule;

        /**
         * The module is passed through Preconditions.checkNotNull before it is stored. Calling this again
         * replaces the module set earlier.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException from checkBuilderRequirement if appModule() was never
         * called, before any default module is created or any provider is wired.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Defaults are stored back into the builder fields rather than locals, so a second
            // build() on the same builder yields a new component that reuses these module objects
            // but not their scoped providers.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (orgApiModule == null) {
                this.orgApiModule = new OrgApiModule();
            }
            if (appApiModule == null) {
                this.appApiModule = new AppApiModule();
            }
            if (serviceApiModule == null) {
                this.serviceApiModule = new ServiceApiModule();
            }
            return new AppComponentImpl(appModule, networkModule, orgApiModule, appApiModule, serviceApiModule);
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Holds one raw javax.inject.Provider per long-lived dependency, each assigned in initialize.
     * Because the fields are raw, get() returns Object and every use casts it; a provider wired to
     * the wrong factory fails with ClassCastException only when that cast runs, not when the
     * component is built.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider chatStateProvider;
        private Provider chatMessageViewProvider;
        private Provider applicationProvider;
        private Provider orgApiProvider;
        private Provider companyRepositoryProvider;
        private Provider fcmTokenSourceProvider;
        private Provider appLifecycleObserverProvider;
        private Provider pushHelperProvider;
        private Provider pushRegistrarProvider;
        private Provider appConfigProvider;
        private Provider loginViewModelProvider;
        private Provider passwordRestoreViewModelProvider;
        private Provider pinViewModelProvider;
        private Provider serviceApiProvider;
        private Provider authRepositoryProvider;
        private Provider reportListProvider;
        private Provider phoneRegistrationViewModelProvider;
        private Provider legalFormViewModelProvider;
        private Provider registrationViewModelProvider;
        private Provider checkSmsCodeViewModelProvider;
        private Provider tormeTixViewModelProvider;
        private Provider networkEventSourceProvider;
        private Provider chatInteractorProvider;
        private Provider chatViewModelProvider;
        private Provider onboardingViewModelProvider;
        private Provider filesRepositoryProvider;
        private Provider fileUploaderProvider;
        private Provider crashReporterProvider;
        private Provider contextProvider;
        private Provider taskRepositoryProvider;
        private Provider appInfoProvider;
        private Provider taskHubConnectionProvider;
        private Provider endpointSettingsProvider;
        private Provider pinLockManagerProvider;
        private Provider gsonProvider;
        private Provider activityLockObserverProvider;
        private Provider preferencesHelperProvider;
        private Provider chatStorageProvider;
        private Provider databaseManagerProvider;
        private Provider fingerprintAuthenticatorProvider;
        private Provider sessionStorageProvider;
        private Provider mainApiProvider;
        private Provider authProviderProvider;
        private Provider tokenAuthenticatorProvider;
        private Provider okHttpClientProvider;
        private Provider apiServiceProvider;
        private Provider fileTypeHelperProvider;
        private Provider topicRepositoryProvider;
        private Provider profileRepositoryProvider;
        private Provider eventBusProvider;
        private Provider authErrorResourcesProvider;
        private Provider imageCompressorProvider;
        private Provider chatRepositoryProvider;
        private Provider chatMessageComposerProvider;
        private Provider unsentMessageQueueProvider;
        private Provider chatPresenterProvider;
        private Provider messageSendingSessionProvider;
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Read by the private helper methods that need a Context, which pass it to
         * ContextFactory.provideContext on each call instead of holding a Context field.
         */
        private final AppModule appModule;

        /**
         * Both members are new per dialog: a fresh navigator and a presenter whose
         * ReportPeriodFormatter is also built for this call, so nothing here is shared with
         * ReportFragment's presenter.
         */
        private ReportFilterDialog injectReportFilterDialogMembers(ReportFilterDialog dialog) {
            ReportFilterInjector.injectNavigator(dialog, new ReportFilterNavigator());
            ReportFilterInjector.injectPresenter(dialog, reportFilterPresenter());
            return dialog;
        }

        /**
         * The presenter shares the scoped CompanyRepository with other presenters, but its period
         * formatter and report cache are built new, so two report screens hold separate
         * ReportCache instances.
         */
        private ReportFragment injectReportFragmentMembers(ReportFragment fragment) {
            ReportBinder.bindPresenter(fragment, reportPresenter());
            return fragment;
        }

        /**
         * Gets only a ViewModelFactory whose map ties SelectLegalFormViewModel.class to
         * legalFormViewModelProvider.
         */
        private SelectLegalFormFragment injectSelectLegalFormFragmentMembers(SelectLegalFormFragment fragment) {
            LegalFormFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Every helper called here constructs new objects. Only the repositories, auth, endpoint
         * settings, hub connection and event bus inside the presenter come from shared providers.
         */
        private TasksListFragment injectTasksListFragmentMembers(TasksListFragment fragment) {
            TaskFragmentMembersInjector.injectTaskNavigator(fragment, taskListPresenter());
            TaskFragmentMembersInjector.injectTaskRouter(fragment, taskListAdapter());
            // A new NetworkStateHelper per fragment, made from the application Context; it is
            // distinct from networkEventSourceProvider, which the component passes only to the
            // chat interactor provider.
            TaskFragmentMembersInjector.injectTaskEventSource(fragment,
                    new NetworkStateHelper(ContextFactory.provideContext(appModule)));
            return fragment;
        }

        private FilterDialogFragment injectFilterDialogFragmentMembers(FilterDialogFragment fragment) {
            // The adapter and its errorMessageProvider() formatter are new for this dialog;
            // FilterPresenter takes no dependencies at all.
            FilterInjector.injectAdapter(fragment, new FilterAdapter(errorMessageProvider()));
            FilterInjector.injectPresenter(fragment, filterPresenter());
            return fragment;
        }

        private CreateTaskFragment injectCreateTaskFragmentMembers(CreateTaskFragment fragment) {
            CreateTaskFragmentBinder.injectPresenter(fragment, createTaskPresenter());
            CreateTaskFragmentBinder.injectAttachmentsAdapter(fragment, createTaskAttachmentsAdapter());
            // filePicker() runs again here, so the fragment's picker is a different object from
            // the one createTaskPresenter() handed to the presenter two lines up.
            CreateTaskFragmentBinder.injectFilePickerDelegate(fragment, filePicker());
            return fragment;
        }

        /**
         * All four arguments come from DoubleCheck-wrapped providers, so a new presenter per
         * DebugFragment still holds the same auth, endpoint settings, app info and push helper as
         * the rest of the component.
         */
        private SettingsPresenter settingsPresenter() {
            return new SettingsPresenter((AuthProvider) authProviderProvider.get(),
                    (EndpointSettings) endpointSettingsProvider.get(), (AppInfo) appInfoProvider.get(), (PushHelper) pushHelperProvider.get());
        }

        /**
         * Built fresh per MainFragment from four scoped providers; the first call can be what
         * triggers creation of the chat and company repositories, since DoubleCheck creates its
         * instance on the first get().
         */
        private MainPresenter mainPresenter() {
            return new MainPresenter((AuthProvider) authProviderProvider.get(),
                    (ChatRepository) chatRepositoryProvider.get(),
                    (CompanyRepository) companyRepositoryProvider.get(),
                    (ProfileRepository) profileRepositoryProvider.get());
        }

        /**
         * Rebuilt on every call. Values are the provider fields themselves, not instances, so
         * building the map creates no view model; none of these ten providers is
         * DoubleCheck-wrapped. Guava's builder throws IllegalArgumentException on a duplicate key,
         * so registering one class twice fails as soon as any view-model fragment is injected. The
         * expected size of 10 matches the ten entries; exceeding it only costs a resize.
         */
        private Map viewModelProviders() {
            // Keys are view model classes, and some pairings do not follow the field names:
            // EmailLoginViewModel.class gets passwordRestoreViewModelProvider and
            // ResendSmsViewModel.class gets phoneRegistrationViewModelProvider, so trace a key
            // through this map rather than by name.
            return ImmutableMap.builderWithExpectedSize(10).put(LoginViewModel.class, loginViewModelProvider)
                    .put(EmailLoginViewModel.class, passwordRestoreViewModelProvider)
                    .put(PinViewModel.class, pinViewModelProvider)
                    .put(ResendSmsViewModel.class, phoneRegistrationViewModelProvider)
                    .put(SelectLegalFormViewModel.class, legalFormViewModelProvider)
                    .put(TaxFormRegistrationViewModel.class, registrationViewModelProvider)
                    .put(CheckSmsCodeViewModel.class, checkSmsCodeViewModelProvider)
                    .put(TormeTixViewModel.class, tormeTixViewModelProvider)
                    .put(ChatViewModel.class, chatViewModelProvider)
                    .put(OnboardingViewModel.class, onboardingViewModelProvider).build();
        }

        private CompanyPresenter companyPresenter() {
            return new CompanyPresenter((CompanyRepository) companyRepositoryProvider.get());
        }


        private NetworkStateHelper networkEventSource() {
            return new NetworkStateHelper(ContextFactory.provideContext(appModule));
        }

        /**
         * Each call builds a new ChatPresenter2 with a new ImageCompressor and FileTypeHelper, yet
         * every one of them shares the single MessageSendingSession held by the
         * DoubleCheck-wrapped messageSendingSessionProvider; injectChatMessageViewMembers is its
         * only caller.
         */
        private ChatPresenter2 chatState() {
            return new ChatPresenter2((MessageSendingSession) messageSendingSessionProvider.get(), imageCompressor(),
                    fileTypeHelper());
        }

        private ProfilePresenter profilePresenter() {
            return new ProfilePresenter((AuthProvider) authProviderProvider.get(),
                    (ProfileRepository) profileRepositoryProvider.get(),
                    (EndpointSettings) endpointSettingsProvider.get());
        }

        /**
         * Argument order here is repository, settings, auth, unlike the auth-first order of
         * ProfilePresenter; since each argument is cast to a distinct type, a swapped order fails
         * to compile rather than misbehaving.
         */
        private ProfileEditPresenter profileEditPresenter() {
            return new ProfileEditPresenter((ProfileRepository) profileRepositoryProvider.get(),
                    (EndpointSettings) endpointSettingsProvider.get(), (AuthProvider) authProviderProvider.get());
        }

        /**
         * New per call from the application Context; reportPresenter() is its only caller, so each
         * ReportPresenter gets one of its own.
         */
        private ReportCache reportCache() {
            return new ReportCache(ContextFactory.provideContext(appModule));
        }

        /**
         * Only TaskDetailsFragment uses this adapter; its FileTypeHelper and formatter are built
         * new and are not the ones given to the other objects in that injection.
         */
        private AttachmentsAdapter attachmentsAdapter() {
            return new AttachmentsAdapter(fileTypeHelper(), errorMessageProvider());
        }

        private ReportFilterPresenter reportFilterPresenter() {
            return new ReportFilterPresenter(reportPeriodFormatter());
        }

        /**
         * Mixes five scoped dependencies with a file store made from the shared ApiService and a
         * new FileTypeHelper; FilesStoreFactory.newStore is called each time a TaskDetailsFragment
         * is injected.
         */
        private TaskCommentsPresenter taskCommentsPresenter() {
            return new TaskCommentsPresenter((TopicRepository) topicRepositoryProvider.get(),
                    (ProfileRepository) profileRepositoryProvider.get(), (EndpointSettings) endpointSettingsProvider.get(),
                    (AuthProvider) authProviderProvider.get(),
                    FilesStoreFactory.newStore((ApiService) apiServiceProvider.get(), fileTypeHelper()),
                    (EventBus) eventBusProvider.get());
        }

        private ReportPresenter reportPresenter() {
            return new ReportPresenter((CompanyRepository) companyRepositoryProvider.get(), reportPeriodFormatter(),
                    reportCache());
        }

        /**
         * Called once per injection of each view-model fragment, so each such fragment gets its
         * own factory and its own copy of the map, though every copy points at the same provider
         * fields.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelProviders());
        }

        /**
         * Both ReportPresenter and ReportFilterPresenter call this, so a report screen and its
         * filter dialog format periods with separate formatter instances.
         */
        private ReportPeriodFormatter reportPeriodFormatter() {
            return new ReportPeriodFormatter(ContextFactory.provideContext(appModule));
        }

        /**
         * The AuthRepository here comes from authRepositoryProvider, built by
         * CacheRepositoryProvider over the service API and the main API.
         */
        private IntroPresenter introPresenter() {
            return new IntroPresenter((AuthProvider) authProviderProvider.get(),
                    (AuthRepository) authRepositoryProvider.get());
        }

        /**
         * Returns a new DocumentStatusHelper per call; filesPresenter() and fileListAdapter() each
         * call it, so a FilesFragment's presenter and adapter hold two separate helpers.
         */
        private DocumentStatusHelper fileStorage() {
            return new DocumentStatusHelper(ContextFactory.provideContext(appModule));
        }

        private TaskListAdapter taskListAdapter() {
            return new TaskListAdapter(errorMessageProvider());
        }

        /**
         * All three arguments are scoped, so building a presenter per MoreTabFragment creates none
         * of them anew.
         */
        private MoreTabPresenter moreTabPresenter() {
            return new MoreTabPresenter((CompanyRepository) companyRepositoryProvider.get(),
                    (AppInfo) appInfoProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
        }

        private TaskListPresenter taskListPresenter() {
            return new TaskListPresenter((TaskRepository) taskRepositoryProvider.get(),
                    (ProfileRepository) profileRepositoryProvider.get(),
                    (EndpointSettings) endpointSettingsProvider.get(), (AuthProvider) authProviderProvider.get(),
                    (TaskHubConnection) taskHubConnectionProvider.get(), (EventBus) eventBusProvider.get(),
                    new TaskListState());
        }

        /**
         * New per call over the shared AuthProvider and EndpointSettings; ChatFragment,
         * TaskDetailsFragment and FilesFragment each receive their own downloader.
         */
        private DocumentDownloader documentDownloader() {
            return new DocumentDownloader((AuthProvider) authProviderProvider.get(),
                    (EndpointSettings) endpointSettingsProvider.get());
        }

        private FilterPresenter filterPresenter() {
            return new FilterPresenter();
        }

        /**
         * The picker is built new and then gets its FileTypeHelper
         * set. Every caller receives its own picker; TaskDetailsFragment, for example, gets a
         * separate one from its presenter's.
         */
        private FilePicker filePicker() {
            return injectFilePickerMembers(new FilePicker());
        }

        private CreateTaskAttachmentsAdapter createTaskAttachmentsAdapter() {
            return new CreateTaskAttachmentsAdapter(fileTypeHelper(), errorMessageProvider());
        }

        private FileListAdapter fileListAdapter() {
            return new FileListAdapter(fileStorage());
        }

        /**
         * FilesRepository and FileUploader are scoped, while the DocumentStatusHelper is new;
         * FileUploaderFactory was given the unscoped fileTypeHelperProvider rather than a
         * FileTypeHelper instance.
         */
        private FilesPresenter filesPresenter() {
            return new FilesPresenter((FilesRepository) filesRepositoryProvider.get(),
                    (FileUploader) fileUploaderProvider.get(), fileStorage());
        }

        /**
         * A new TaskStatusFormatter on every call. The AuthErrorResources it receives is the
         * shared one from authErrorResourcesProvider.
         */
        private TaskStatusFormatter errorMessageProvider() {
            return new TaskStatusFormatter(ContextFactory.provideContext(appModule),
                    (AuthErrorResources) authErrorResourcesProvider.get());
        }

        /**
         * Separate from fileTypeHelperProvider: this method constructs a FileTypeHelper directly
         * from the Context, while the provider goes through FileTypeHelperFactory and is handed to
         * repository and uploader factories in initialize.
         */
        private FileTypeHelper fileTypeHelper() {
            return new FileTypeHelper(ContextFactory.provideContext(appModule));
        }

        /**
         * The presenter gets its own FilePicker from filePicker(), not the one later injected into
         * CreateTaskFragment.
         */
        private CreateTaskPresenter createTaskPresenter() {
            return new CreateTaskPresenter((TaskRepository) taskRepositoryProvider.get(), filePicker(),
                    (EventBus) eventBusProvider.get());
        }

        // Creates the providers in dependency order; scoped ones are wrapped so they are created once.
        private void initialize(AppModule appModuleParam, NetworkModule networkModule, OrgApiModule orgApiModule,
                AppApiModule appApiModule, ServiceApiModule serviceApiModule) {
            // First because most providers below take contextProvider as an input; it draws on
            // appModuleParam, the same module the helper methods later read through the appModule
            // field. Each create call receives the current field values, so moving a line above
            // the lines that assign its inputs would pass null.
            this.contextProvider = ContextFactory.create(appModuleParam);
            this.appInfoProvider = DoubleCheck.provider(AppInfoFactory.create(contextProvider));
            // EndpointSettings takes appInfoProvider, so AppInfo has to be assigned on the line
            // before; the first get of endpoint settings can in turn be what creates the AppInfo
            // instance.
            this.endpointSettingsProvider = DoubleCheck.provider(
                    EndpointSettingsFactory.create(contextProvider, appInfoProvider));
            // One Gson per component, shared by the main API, the OkHttp-based API service, the
            // org API, the service API and PushHelper.
            this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule, DateAdapterProvider.getInstance()));
            this.preferencesHelperProvider = DoubleCheck.provider(ContextProvider.of(contextProvider));
            this.databaseManagerProvider = DoubleCheck.provider(DatabaseManagerFactory.create(contextProvider));
            // Left unwrapped, like the context, file type helper, image compressor, chat state,
            // push registrar, view model, network event and interactor providers. Only providers
            // passed to DoubleCheck.provider are scoped to this component.
            this.fingerprintAuthenticatorProvider = FingerprintAuthenticatorFactory.create(contextProvider, preferencesHelperProvider);
            this.sessionStorageProvider = DoubleCheck.provider(
                    SessionStorageFactory.create(contextProvider, preferencesHelperProvider));
            // mainApiProvider is built without okHttpClientProvider, which lets
            // authProviderProvider depend on it before the OkHttp client exists; the client then
            // depends on auth both through tokenAuthenticatorProvider and directly, so this
            // ordering is what keeps the chain free of null inputs.
            this.mainApiProvider = DoubleCheck.provider(ApiServiceFactory.create(appApiModule, endpointSettingsProvider,
                    appInfoProvider, gsonProvider, contextProvider));
            this.authProviderProvider = DoubleCheck.provider(ComponentFactory.create(preferencesHelperProvider,
                    databaseManagerProvider, sessionStorageProvider, fingerprintAuthenticatorProvider,
                    mainApiProvider, Md5HasherFactory.getInstance(), ObjectFactory.getInstance()));
            this.tokenAuthenticatorProvider = DoubleCheck.provider(
                    TokenAuthenticatorFactory.create(authProviderProvider, contextProvider));
            this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, contextProvider,
                    preferencesHelperProvider, appInfoProvider, tokenAuthenticatorProvider, authProviderProvider));
            // The API built with the authenticated OkHttp client; the topic, profile, chat,
            // company, files and task repositories, the file uploader, PushHelper and
            // PostPushWorker take this one rather than mainApiProvider.
            this.apiServiceProvider = DoubleCheck.provider(MainApiFactory.create(networkModule,
                    endpointSettingsProvider, gsonProvider, okHttpClientProvider));
            this.fileTypeHelperProvider = FileTypeHelperFactory.create(contextProvider);
            this.topicRepositoryProvider = DoubleCheck.provider(
                    TopicRepositoryFactory.create(apiServiceProvider, DateAdapterProvider.getInstance(), fileTypeHelperProvider));
            this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryProvider.create(
                    databaseManagerProvider, apiServiceProvider, preferencesHelperProvider, fileTypeHelperProvider));
            // One EventBus per component, handed to PushHelper and to the task list, task comments
            // and create-task presenters, so all of them hold the same bus object.
            this.eventBusProvider = DoubleCheck.provider(EventBusProvider.getInstance());
            this.authErrorResourcesProvider = DoubleCheck.provider(ContextCacheFactory.create(contextProvider));
            this.imageCompressorProvider = ImageCompressorFactory.create(fileTypeHelperProvider, contextProvider);
            this.chatRepositoryProvider = DoubleCheck.provider(ChatRepositoryFactory.create(preferencesHelperProvider,
                    databaseManagerProvider, apiServiceProvider, imageCompressorProvider, fileTypeHelperProvider));
            // The composer goes to both chatPresenterProvider and messageSendingSessionProvider,
            // the queue goes to the presenter, and the session also takes chatPresenterProvider,
            // so the order composer and queue, then presenter, then session is required.
            this.chatMessageComposerProvider = DoubleCheck.provider(ChatMessageComposerProvider.getInstance());
            this.unsentMessageQueueProvider = DoubleCheck.provider(UnsentMessageQueueProvider.getInstance());
            this.chatPresenterProvider = DoubleCheck.provider(ChatPresenterProvider.create(chatRepositoryProvider,
                    chatMessageComposerProvider, unsentMessageQueueProvider));
            this.messageSendingSessionProvider = DoubleCheck.provider(MessageSendingSessionFactory.of(
                    chatRepositoryProvider, chatMessageComposerProvider, chatPresenterProvider));
            this.chatStateProvider = ChatStateProvider.create(messageSendingSessionProvider, imageCompressorProvider,
                    fileTypeHelperProvider);
            // Wrapped in DoubleCheck.provider and passed both to ChatFragment injection and to
            // chatViewModelProvider below, so both draw on one scoped provider.
            this.chatMessageViewProvider = DoubleCheck.provider(
                    ContextStateProvider.create(contextProvider, chatStateProvider));
            // It feeds the app config, the crash reporter and every view model provider below,
            // which is why it is assigned before them.
            this.applicationProvider = ApplicationFactory.create(appModuleParam);
            this.orgApiProvider = DoubleCheck.provider(
                    OrgApiFactory.create(orgApiModule, gsonProvider, okHttpClientProvider));
            this.companyRepositoryProvider = DoubleCheck.provider(ClientFactory.create(
                    preferencesHelperProvider, apiServiceProvider, databaseManagerProvider, orgApiProvider));
            this.fcmTokenSourceProvider = DoubleCheck.provider(FcmTokenSourceFactory.create());
            this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory.of(contextProvider));
            // Needs the lifecycle observer, auth, chat repository and event bus already wired;
            // getAppLifecycleObserver() returns the same scoped observer that PushHelper receives.
            this.pushHelperProvider = DoubleCheck.provider(PushHelper_Factory.create(apiServiceProvider, contextProvider,
                    gsonProvider, appLifecycleObserverProvider, authProviderProvider, chatRepositoryProvider,
                    eventBusProvider));
            // Passed to both the login and the tax-form registration view model providers.
            this.pushRegistrarProvider = PushRegistrarFactory.create(companyRepositoryProvider,
                    profileRepositoryProvider, fcmTokenSourceProvider, pushHelperProvider);
            // Scoped once and shared by the login, password-restore, phone-registration,
            // legal-form and chat view model providers.
            this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(applicationProvider));
            this.loginViewModelProvider = LoginViewModelFactory.create(applicationProvider, authProviderProvider,
                    appInfoProvider, pushRegistrarProvider, appConfigProvider);
            this.passwordRestoreViewModelProvider = PasswordRestoreViewModelFactory.create(applicationProvider,
                    authProviderProvider, appConfigProvider);
            this.pinViewModelProvider = PinViewModelFactory.create(applicationProvider, authProviderProvider);
            this.serviceApiProvider = DoubleCheck.provider(ServiceApiFactory.create(serviceApiModule,
                    endpointSettingsProvider, gsonProvider, okHttpClientProvider));
            // Takes the service API, built with the shared OkHttp client, and the main API, built
            // without it; serviceApiProvider is therefore assigned just above.
            this.authRepositoryProvider = DoubleCheck.provider(CacheRepositoryProvider.create(serviceApiProvider,
                    ObjectFactory.getInstance(), mainApiProvider, preferencesHelperProvider));
            this.reportListProvider = DoubleCheck.provider(ReportListProvider.getInstance());
            this.phoneRegistrationViewModelProvider = PhoneRegistrationViewModelFactory.create(applicationProvider,
                    authRepositoryProvider, reportListProvider, appConfigProvider);
            this.legalFormViewModelProvider = LegalFormViewModel_Factory.create(applicationProvider,
                    companyRepositoryProvider, authRepositoryProvider, appConfigProvider);
            this.registrationViewModelProvider = RegistrationViewModelFactory.create(applicationProvider,
                    authRepositoryProvider, TaxFormCheckerProvider.getInstance(), pushRegistrarProvider);
            this.checkSmsCodeViewModelProvider = CheckSmsCodeViewModelFactory.create(applicationProvider,
                    authRepositoryProvider, reportListProvider, PhoneFormatterFactory.getInstance());
            this.tormeTixViewModelProvider = TormeTixViewModelFactory.create(applicationProvider,
                    authProviderProvider);
            this.networkEventSourceProvider = NetworkEventSourceFactory.create(contextProvider);
            // Combines the scoped chat repository, auth and endpoint settings with the network
            // event source; chatViewModelProvider takes it on the next statement, so it must
            // already be assigned.
            this.chatInteractorProvider = PresenterProvider.create(chatRepositoryProvider, authProviderProvider,
                    endpointSettingsProvider, networkEventSourceProvider);
            this.chatViewModelProvider = ChatComponentFactory.create(applicationProvider, chatInteractorProvider,
                    profileRepositoryProvider, authErrorResourcesProvider, endpointSettingsProvider,
                    authProviderProvider, appConfigProvider, chatMessageViewProvider);
            this.onboardingViewModelProvider = OnboardingViewModelFactory.create(applicationProvider,
                    authProviderProvider);
            this.filesRepositoryProvider = DoubleCheck.provider(FilesRepositoryFactory.create(apiServiceProvider));
            this.fileUploaderProvider = DoubleCheck.provider(
                    FileUploaderFactory.create(apiServiceProvider, fileTypeHelperProvider, contextProvider));
            this.crashReporterProvider = DoubleCheck.provider(
                    CrashReporterFactory.create(contextProvider, applicationProvider, appInfoProvider));
            this.taskRepositoryProvider = DoubleCheck.provider(TaskRepositoryFactory.create(apiServiceProvider,
                    fileTypeHelperProvider));
            // Unlike the factory-based providers, this lambda reads authProviderProvider and
            // endpointSettingsProvider when get() first runs, not when this line executes;
            // DoubleCheck makes it build one TaskHubConnection per component, shared by every
            // TaskListPresenter.
            this.taskHubConnectionProvider = DoubleCheck.provider(
                    (javax.inject.Provider<TaskHubConnection>) () -> new TaskHubConnection(
                            (AuthProvider) authProviderProvider.get(), (EndpointSettings) endpointSettingsProvider.get()));
            this.pinLockManagerProvider = DoubleCheck.provider(PinLockManagerFactory.create(authProviderProvider));
            // The observer depends on the pin lock manager, which depends on auth;
            // getActivityLockObserver() returns this scoped instance.
            this.activityLockObserverProvider = DoubleCheck.provider(
                    ActivityLockObserverFactory.create(pinLockManagerProvider));
            this.chatStorageProvider = DoubleCheck.provider(SessionProvider.create(contextProvider));
        }


        /**
         * The CrashReporter is scoped, so every AppActivity injection installs the same reporter;
         * its first get builds it from the Context, Application and AppInfo providers.
         */
        private AppActivity injectAppActivityMembers(AppActivity activity) {
            CrashManagerInstaller.installCrashManagerDelegate(activity, (CrashReporter) crashReporterProvider.get());
            return activity;
        }

        /**
         * The FilePicker, DocumentDownloader, DateLabelFormatter and ViewModelFactory are new for each
         * injection. Only the ChatMessageView comes from a singleton-wrapped provider.
         */
        private ChatFragment injectChatFragmentMembers(ChatFragment fragment) {
            ChatInjector.injectCallbacks(fragment, filePicker());
            ChatInjector.injectPresenter(fragment, documentDownloader());
            ChatInjector.injectRouter(fragment, (ChatMessageView) chatMessageViewProvider.get());
            ChatInjector.injectStore(fragment, new DateLabelFormatter());
            // The map behind this factory includes ChatViewModel.class, whose provider was wired
            // with the same scoped ChatMessageView injected through injectRouter above.
            ChatInjector.injectFactory(fragment, viewModelFactory());
            return fragment;
        }

        private ChatMessageView injectChatMessageViewMembers(ChatMessageView chatMessageView) {
            // Replaces the view's state with a new ChatPresenter2 each time the view is injected;
            // the session inside stays the component-wide one.
            ChatStateInjector.setState(chatMessageView, chatState());
            return chatMessageView;
        }

        private CheckSmsCodeFragment injectCheckSmsCodeFragmentMembers(CheckSmsCodeFragment fragment) {
            // A new ProgressDialogBuilder per fragment; the factory's map ties
            // CheckSmsCodeViewModel.class to checkSmsCodeViewModelProvider.
            CheckSmsCodeFragmentInjector.setProgressDialogHelper(fragment, new ProgressDialogBuilder());
            CheckSmsCodeFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Three new objects: a presenter over the scoped repository, settings and auth, a
         * no-argument AvatarAdapter and a FilePicker with its own FileTypeHelper.
         */
        private ProfileEditFragment injectProfileEditFragmentMembers(ProfileEditFragment fragment) {
            ProfileEditInjector.injectPresenter(fragment, profileEditPresenter());
            ProfileEditInjector.injectAdapter(fragment, new AvatarAdapter());
            ProfileEditInjector.injectFilePickerDelegate(fragment, filePicker());
            return fragment;
        }

        /**
         * Every member is new for this fragment. errorMessageProvider() runs three times here
         * (inside attachmentsAdapter(), directly, and for TopicCommentAdapter) and
         * fileTypeHelper() several times, so these collaborators hold distinct formatter and
         * helper instances; the fragment's TaskStatusFormatter, for example, is not the adapter's.
         */
        private TaskDetailsFragment injectTaskDetailsFragmentMembers(TaskDetailsFragment fragment) {
            TaskFragmentInjector.injectRouter(fragment, taskCommentsPresenter());
            TaskFragmentInjector.injectAdapter(fragment, attachmentsAdapter());
            TaskFragmentInjector.injectTaskLoader(fragment, filePicker());
            TaskFragmentInjector.injectTaskResourcesHelper(fragment, errorMessageProvider());
            TaskFragmentInjector.injectFilesHelper(fragment, documentDownloader());
            TaskFragmentInjector.injectDocumentsPresenter(fragment, new TopicCommentAdapter((EndpointSettings) endpointSettingsProvider.get(),
                    (AuthProvider) authProviderProvider.get(), fileTypeHelper(), errorMessageProvider()));
            // Written fully qualified because the simple name AttachmentsAdapter is already taken
            // by the app.taskdetails import used in attachmentsAdapter().
            TaskFragmentInjector.injectStateHolder(fragment, new attachment.ui.AttachmentsAdapter(fileTypeHelper()));
            return fragment;
        }

        private IntroFragment injectIntroFragmentMembers(IntroFragment fragment) {
            IntroFragmentInjector.injectPresenter(fragment, introPresenter());
            return fragment;
        }

        /**
         * The SettingsPresenter's PushHelper is the scoped instance also given to
         * EvraNiaPushService.
         */
        private DebugFragment injectDebugFragmentMembers(DebugFragment fragment) {
            DebugFragmentInjector.injectPresenter(fragment, settingsPresenter());
            return fragment;
        }

        private MoreTabFragment injectMoreTabFragmentMembers(MoreTabFragment fragment) {
            PresenterInjector.injectPresenter(fragment, moreTabPresenter());
            return fragment;
        }

        /**
         * Sets only the FileTypeHelper. filePicker() calls this immediately after building the
         * picker.
         */
        private FilePicker injectFilePickerMembers(FilePicker picker) {
            // Assigns the field directly instead of through an injector helper, and FilePicker
            // lives in another package, so this field has to stay public for the line to compile.
            picker.filesTypeHelper = fileTypeHelper();
            return picker;
        }

        /**
         * Four new collaborators; the presenter and adapter each get their own
         * DocumentStatusHelper from fileStorage().
         */
        private FilesFragment injectFilesFragmentMembers(FilesFragment fragment) {
            FilesFragmentInjector.injectPresenter(fragment, filesPresenter());
            FilesFragmentInjector.injectAdapter(fragment, fileListAdapter());
            FilesFragmentInjector.injectFilePicker(fragment, filePicker());
            FilesFragmentInjector.injectDocumentDownloader(fragment, documentDownloader());
            return fragment;
        }

        private TormeTixFragment injectTormeTixFragmentMembers(TormeTixFragment fragment) {
            TormeTixFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }


        /**
         * Like the other view-model fragments it receives only a factory; LoginViewModel.class
         * maps to loginViewModelProvider, whose inputs include pushRegistrarProvider and
         * appConfigProvider.
         */
        private LoginFragment injectLoginFragmentMembers(LoginFragment fragment) {
            LoginFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        private MainFragment injectMainFragmentMembers(MainFragment fragment) {
            MainFragmentBinder.injectRouter(fragment, mainPresenter());
            // BottomNavigationTabs takes no dependencies and is built once per fragment injection.
            MainFragmentBinder.injectTabsManager(fragment, new BottomNavigationTabs());
            return fragment;
        }

        /**
         * Both values are scoped, so the service and DebugFragment's SettingsPresenter share one
         * PushHelper and one AuthProvider.
         */
        private EvraNiaPushService injectEvraNiaPushServiceMembers(EvraNiaPushService service) {
            EvraNiaPushService_MembersInjector.injectAuthProvider(service, (AuthProvider) authProviderProvider.get());
            EvraNiaPushService_MembersInjector.injectPushHelper(service, (PushHelper) pushHelperProvider.get());
            return service;
        }

        private CompanyFragment injectCompanyFragmentMembers(CompanyFragment fragment) {
            CompanyInjector.injectPresenter(fragment, companyPresenter());
            return fragment;
        }

        private OnboardingFragment injectOnboardingFragmentMembers(OnboardingFragment fragment) {
            OnboardingFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        private PasswordRestoreFragment injectPasswordRestoreFragmentMembers(PasswordRestoreFragment fragment) {
            PasswordRestoreFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        private PhoneRegistrationFragment injectPhoneRegistrationFragmentMembers(PhoneRegistrationFragment fragment) {
            PhoneRegistrationFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            // A no-argument PhoneFormatter goes into the slot named injectPresenter; each fragment
            // gets its own.
            PhoneRegistrationFragmentInjector.injectPresenter(fragment, new PhoneFormatter());
            return fragment;
        }

        private PinFragment injectPinFragmentMembers(PinFragment fragment) {
            PinFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        private PostPushWorker injectPostPushWorkerMembers(PostPushWorker worker) {
            // The ApiService here comes from apiServiceProvider, which MainApiFactory builds over
            // the shared OkHttp client, not from mainApiProvider.
            PostPushWorker_MembersInjector.injectApiService(worker, (ApiService) apiServiceProvider.get());
            PostPushWorker_MembersInjector.injectPreferencesHelper(worker,
                    (PreferencesHelper) preferencesHelperProvider.get());
            return worker;
        }

        private ProfileFragment injectProfileFragmentMembers(ProfileFragment fragment) {
            ProfileFragmentInjector.injectPresenter(fragment, profilePresenter());
            return fragment;
        }

        private RegistrationFragment injectRegistrationFragmentMembers(RegistrationFragment fragment) {
            RegistrationFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Each public override below only forwards to its private injectXMembers method and
         * discards the returned target.
         */
        @Override
        public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
            injectOnboardingFragmentMembers(onboardingFragment);
        }

        @Override
        public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
            injectProfileEditFragmentMembers(profileEditFragment);
        }

        @Override
        public void injectProfileFragment(ProfileFragment fragment) {
            injectProfileFragmentMembers(fragment);
        }

        @Override
        public void injectSelectLegalFormFragment(SelectLegalFormFragment selectLegalFormFragment) {
            injectSelectLegalFormFragmentMembers(selectLegalFormFragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
            injectLoginFragmentMembers(loginFragment);
        }

        @Override
        public void injectRegistrationFragment(RegistrationFragment registrationFragment) {
            injectRegistrationFragmentMembers(registrationFragment);
        }

        @Override
        public void injectPhoneRegistrationFragment(PhoneRegistrationFragment phoneRegistrationFragment) {
            injectPhoneRegistrationFragmentMembers(phoneRegistrationFragment);
        }

        @Override
        public void injectChatMessageView(ChatMessageView chatMessageView) {
            injectChatMessageViewMembers(chatMessageView);
        }

        @Override
        public void injectFilterDialogFragment(FilterDialogFragment fragment) {
            injectFilterDialogFragmentMembers(fragment);
        }

        @Override
        public EndpointSettings getEndpointSettings() {
            // The first call can be what constructs EndpointSettings, together with the AppInfo it
            // was wired with.
            return (EndpointSettings) endpointSettingsProvider.get();
        }

        /**
         * Public on the implementation but absent from AppComponent, so callers holding the
         * interface cannot reach it; chatState() calls it, getting a new compressor each time,
         * separate from imageCompressorProvider, which feeds the chat repository.
         */
        public ImageCompressor imageCompressor() {
            return new ImageCompressor(fileTypeHelper(), ContextFactory.provideContext(appModule));
        }


        @Override
        public EvraNiaApplicationLifecycleObserver getAppLifecycleObserver() {
            return (EvraNiaApplicationLifecycleObserver) appLifecycleObserverProvider.get();
        }

        @Override
        public void injectCreateTaskFragment(CreateTaskFragment fragment) {
            injectCreateTaskFragmentMembers(fragment);
        }

        @Override
        public void injectReportFragment(ReportFragment fragment) {
            injectReportFragmentMembers(fragment);
        }

        @Override
        public void injectCheckSmsCodeFragment(CheckSmsCodeFragment checkSmsCodeFragment) {
            injectCheckSmsCodeFragmentMembers(checkSmsCodeFragment);
        }


        @Override
        public void injectFilesFragment(FilesFragment fragment) {
            injectFilesFragmentMembers(fragment);
        }

        @Override
        public void injectEvraNiaPushService(EvraNiaPushService evraNiaPushService) {
            injectEvraNiaPushServiceMembers(evraNiaPushService);
        }

        @Override
        public void injectTormeTixFragment(TormeTixFragment tormeTixFragment) {
            injectTormeTixFragmentMembers(tormeTixFragment);
        }

        @Override
        public void injectAppActivity(AppActivity appActivity) {
            injectAppActivityMembers(appActivity);
        }

        @Override
        public void injectCompanyFragment(CompanyFragment fragment) {
            injectCompanyFragmentMembers(fragment);
        }

        @Override
        public void injectDebugFragment(DebugFragment debugFragment) {
            injectDebugFragmentMembers(debugFragment);
        }

        @Override
        public void injectMainFragment(MainFragment fragment) {
            injectMainFragmentMembers(fragment);
        }

        @Override
        public void injectPinFragment(PinFragment pinFragment) {
            injectPinFragmentMembers(pinFragment);
        }

        @Override
        public AppInfo getAppInfo() {
            return (AppInfo) appInfoProvider.get();
        }

        @Override
        public void injectFileSourceChooseSheet(FileSourceChooseSheet fileSourceChooseSheet) {
            // Nothing to inject.
        }

        @Override
        public void injectChatFragment(ChatFragment fragment) {
            injectChatFragmentMembers(fragment);
        }

        @Override
        public AuthErrorResources getAuthErrorResources() {
            return (AuthErrorResources) authErrorResourcesProvider.get();
        }

        @Override
        public void injectIntroFragment(IntroFragment introFragment) {
            injectIntroFragmentMembers(introFragment);
        }

        @Override
        public void injectPostPushWorker(PostPushWorker postPushWorker) {
            injectPostPushWorkerMembers(postPushWorker);
        }

        @Override
        public void injectTasksListFragment(TasksListFragment fragment) {
            injectTasksListFragmentMembers(fragment);
        }

        @Override
        public void injectReportFilterDialog(ReportFilterDialog dialog) {
            injectReportFilterDialogMembers(dialog);
        }

        @Override
        public ActivityLockObserver getActivityLockObserver() {
            // Returns the scoped observer wired over the pin lock manager in initialize.
            return (ActivityLockObserver) activityLockObserverProvider.get();
        }

        @Override
        public void injectPasswordRestoreFragment(PasswordRestoreFragment passwordRestoreFragment) {
            injectPasswordRestoreFragmentMembers(passwordRestoreFragment);
        }

        @Override
        public void injectMoreTabFragment(MoreTabFragment moreTabFragment) {
            injectMoreTabFragmentMembers(moreTabFragment);
        }

        @Override
        public void injectTaskDetailsFragment(TaskDetailsFragment fragment) {
            injectTaskDetailsFragmentMembers(fragment);
        }

        private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModule, OrgApiModule orgApiModule,
                AppApiModule appApiModule, ServiceApiModule serviceApiModule) {
            // Stored before initialize runs; the helper methods read this.appModule while
            // initialize uses the parameter, so both see the same module.
            this.appModule = appModuleParam;
            // Providers are wired here, but DoubleCheck wrappers hold off calling their inner
            // provider until their first get(), so the scoped instances are created on demand
            // rather than during construction.
            initialize(appModuleParam, networkModule, orgApiModule, appApiModule, serviceApiModule);
        }
    }
}
