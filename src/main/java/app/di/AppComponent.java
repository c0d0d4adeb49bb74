/*
 * Declares the contract of the app's dependency-injection graph: one method per Android entry
 * point (activity, fragments, dialogs, a sheet, a view, a push service and a worker) that fills
 * that object's injected members, plus five getters for component-wide objects. DaggerAppComponent
 * builds the implementation. Callers reach it through either the injectX methods or the overloaded
 * inject defaults, which only forward. A target must be injected before it reads any of its
 * injected members; the getters can be called at any point after build().
 */
package app.di;

import app.attachments2.ActivityLockObserver;
import app.auth2.AppInfo;
import app.auth2.AuthErrorResources;
import app.auth2.EndpointSettings;
import app.chat.ChatFragment;
import app.chat4.ChatMessageView;
import app.filepicker.FileSourceChooseSheet;
import app.files.FilesFragment;
import app.filter.FilterDialogFragment;
import app.intro.IntroFragment;
import app.login.LoginFragment;
import app.login2.PasswordRestoreFragment;
import app.main.MainFragment;
import app.moretab.MoreTabFragment;
import app.pin.PinFragment;
import app.registration.smsresend.PhoneRegistrationFragment;
import app.registration.taxforms.RegistrationFragment;
import app.report.ReportFragment;
import app.reportfilter.ReportFilterDialog;
import app.settings.DebugFragment;
import app.taskdetails.TaskDetailsFragment;

import checksmscode.CheckSmsCodeFragment;

import company.CompanyFragment;

import createtask.CreateTaskFragment;

import tormetix.TormeTixFragment;

import legalform.SelectLegalFormFragment;

import onboarding.OnboardingFragment;

import org.evrania.android.domain.delegates.notifications.EvraNiaPushService;
import org.evrania.android.domain.delegates.notifications.PostPushWorker;
import org.evrania.android.presentation.ui.AppActivity;
import org.evrania.android.presentation.utils.EvraNiaApplicationLifecycleObserver;

import profile.ProfileFragment;
import profile.edit.ProfileEditFragment;

import tasks.TasksListFragment;

/**
 * AppComponentImpl in DaggerAppComponent is the implementation here, and it is a concrete class,
 * so a new abstract method declared in this interface stops that class compiling until it gains a
 * matching override; the inject overload below is needed only for callers that use inject(this).
 */
public interface AppComponent {
    /**
     * Injection methods return void and fill the passed object in place; the implementation hands
     * the target to static injector helpers that set its members.
     */
    void injectPostPushWorker(PostPushWorker postPushWorker);

    void injectEvraNiaPushService(EvraNiaPushService evraNiaPushService);

    void injectAppActivity(AppActivity appActivity);

    void injectProfileEditFragment(ProfileEditFragment profileEditFragment);

    void injectLoginFragment(LoginFragment loginFragment);

    void injectPasswordRestoreFragment(PasswordRestoreFragment passwordRestoreFragment);

    void injectPinFragment(PinFragment pinFragment);

    void injectIntroFragment(IntroFragment introFragment);

    void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    void injectPhoneRegistrationFragment(PhoneRegistrationFragment phoneRegistrationFragment);

    void injectCheckSmsCodeFragment(CheckSmsCodeFragment checkSmsCodeFragment);

    void injectSelectLegalFormFragment(SelectLegalFormFragment selectLegalFormFragment);

    void injectRegistrationFragment(RegistrationFragment registrationFragment);

    void injectTormeTixFragment(TormeTixFragment tormeTixFragment);

    void injectMoreTabFragment(MoreTabFragment moreTabFragment);

    void injectFilesFragment(FilesFragment fragment);

    void injectCompanyFragment(CompanyFragment fragment);

    void injectDebugFragment(DebugFragment debugFragment);

    void injectChatFragment(ChatFragment fragment);

    void injectMainFragment(MainFragment fragment);

    void injectProfileFragment(ProfileFragment fragment);

    void injectTasksListFragment(TasksListFragment fragment);

    void injectTaskDetailsFragment(TaskDetailsFragment fragment);

    void injectReportFragment(ReportFragment fragment);

    void injectReportFilterDialog(ReportFilterDialog dialog);

    /**
     * AppComponentImpl's override of this method sets nothing, so calling it keeps the sheet on
     * the same inject path as the other targets without changing it.
     */
    void injectFileSourceChooseSheet(FileSourceChooseSheet fileSourceChooseSheet);

    void injectCreateTaskFragment(CreateTaskFragment fragment);

    void injectChatMessageView(ChatMessageView chatMessageView);

    void injectFilterDialogFragment(FilterDialogFragment fragment);

    /**
     * These five getters hand out the instance held by a DoubleCheck-wrapped provider in
     * AppComponentImpl, so repeated calls on one component return the same object, while two
     * separately built components hold separate ones.
     */
    EndpointSettings getEndpointSettings();

    EvraNiaApplicationLifecycleObserver getAppLifecycleObserver();

    AppInfo getAppInfo();

    AuthErrorResources getAuthErrorResources();

    ActivityLockObserver getActivityLockObserver();

    // The injection targets call inject(this); each overload hands on to the method above.
    default void inject(PostPushWorker target) {
        // Java picks the overload from the argument's static type at compile time, so inject(this)
        // inside one of these classes resolves here without a cast, and a type with no overload
        // fails to compile rather than being skipped at run time.
        injectPostPushWorker(target);
    }

    default void inject(EvraNiaPushService target) {
        injectEvraNiaPushService(target);
    }

    default void inject(AppActivity target) {
        injectAppActivity(target);
    }

    default void inject(ProfileEditFragment target) {
        injectProfileEditFragment(target);
    }

    default void inject(LoginFragment target) {
        injectLoginFragment(target);
    }

    default void inject(PasswordRestoreFragment target) {
        injectPasswordRestoreFragment(target);
    }

    default void inject(PinFragment target) {
        injectPinFragment(target);
    }

    default void inject(IntroFragment target) {
        injectIntroFragment(target);
    }

    default void inject(OnboardingFragment target) {
        injectOnboardingFragment(target);
    }

    default void inject(PhoneRegistrationFragment target) {
        injectPhoneRegistrationFragment(target);
    }

    default void inject(CheckSmsCodeFragment target) {
        injectCheckSmsCodeFragment(target);
    }

    default void inject(SelectLegalFormFragment target) {
        injectSelectLegalFormFragment(target);
    }

    default void inject(RegistrationFragment target) {
        injectRegistrationFragment(target);
    }

    default void inject(TormeTixFragment target) {
        injectTormeTixFragment(target);
    }

    default void inject(MoreTabFragment target) {
        injectMoreTabFragment(target);
    }

    default void inject(FilesFragment target) {
        injectFilesFragment(target);
    }

    default void inject(CompanyFragment target) {
        injectCompanyFragment(target);
    }

    default void inject(DebugFragment target) {
        injectDebugFragment(target);
    }

    default void inject(ChatFragment target) {
        injectChatFragment(target);
    }

    default void inject(MainFragment target) {
        injectMainFragment(target);
    }

    default void inject(ProfileFragment target) {
        injectProfileFragment(target);
    }

    default void inject(TasksListFragment target) {
        injectTasksListFragment(target);
    }

    default void inject(TaskDetailsFragment target) {
        injectTaskDetailsFragment(target);
    }

    default void inject(ReportFragment target) {
        injectReportFragment(target);
    }

    default void inject(ReportFilterDialog target) {
        injectReportFilterDialog(target);
    }

    default void inject(FileSourceChooseSheet target) {
        injectFileSourceChooseSheet(target);
    }

    default void inject(CreateTaskFragment target) {
        injectCreateTaskFragment(target);
    }

    /**
     * ChatMessageView is a view rather than a fragment but takes the same route; in the
     * implementation this sets only its chat state, which is built fresh on each call.
     */
    default void inject(ChatMessageView target) {
        injectChatMessageView(target);
    }

    default void inject(FilterDialogFragment target) {
        injectFilterDialogFragment(target);
    }
}
