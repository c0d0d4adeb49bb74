/*
 * Single activity that hosts the app's navigation through Simple-Stack. onCreate inflates the
 * layout and registers the bottom sheet backstack as a global service. It then installs a root
 * Backstack whose initial history is a DifferentStarKey, and routes every navigation change
 * through handleStateChange into a FragmentSwapNavigator. Back presses go first to the bottom
 * sheet stack and its top fragment, then to the root stack, and finish the activity when neither
 * uses them. onNewIntent replaces the root history according to the notify_type extra, and
 * onCreate calls it on a cold start that carries that extra.
 */
package org.evrania.android.presentation.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.GlobalServices;
import com.zhuinden.simplestack.History;
import com.zhuinden.simplestack.SimpleStateChanger;
import com.zhuinden.simplestack.StateChange;
import com.zhuinden.simplestack.navigator.Navigator;
import com.zhuinden.simplestackextensions.services.DefaultServiceProvider;

import app.taskdetails.TaskDetailsKey;

import app.intro.DifferentStarKey;
import app.main.MainScreenKey;
import app.main.MainTab;
import app.mvp.BaseActivity;

import navigation.BackHandler;
import navigation.BaseNavigationKey;
import navigation.BottomSheetExtensions;
import navigation.FragmentSwapNavigator;
import navigation.PlaceholderKey;

import logging.Logger;

import helpers.ActivityHelper;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.databinding.ActivityAppBinding;
import org.evrania.android.presentation.ui.core.AppBottomSheetView;

public final class AppActivity extends BaseActivity {

    public final static int stable = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }

        /**
         * Builds an explicit intent with no extras and no flags.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, AppActivity.class);
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Looked up on first access, which happens in the back callback after onCreate has set up
     * navigation, and reused after that.
     */
    private final Lazy routerLazy = LazyKt.lazy((Function0) (new Function0() {
        public final Backstack invoke() {
            return BottomSheetExtensions.getBottomSheetBackstack(AppActivity.this);
        }
    }));

    private ActivityAppBinding binding;

    public AppActivity() {
        super();
    }

    private final Backstack getRouter() {
        return (Backstack) this.routerLazy.getValue();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // A launcher start on top of an existing task just brings that task forward.
        if (!this.isTaskRoot())
            if (this.getIntent().hasCategory("android.intent.category.LAUNCHER"))
                if (this.getIntent().getAction() != null)
                    if (Intrinsics.areEqual(this.getIntent().getAction(), "android.intent.action.MAIN")) {
                        // Returning here skips injection and navigator install, so nothing else in
                        // onCreate runs for this instance.
                        this.finish();
                        return;
                    }

        // Injection runs before any view or navigation setup.
        EvraNiaApplication.Companion.from(this).getApplicationComponent().inject(this);
        ActivityAppBinding binding = ActivityAppBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;

        // Cannot be null here because it was just assigned; the same holds for the later binding
        // checks.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        this.setContentView(binding.getRoot());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");

        ActivityAppBinding containerBinding = this.binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            containerBinding = null;
        }

        // Fragments are swapped inside the fragmentContainer view, the same view the navigator is
        // installed into below.
        FragmentSwapNavigator fragmentStateChanger = new FragmentSwapNavigator(fragmentManager, containerBinding.fragmentContainer.getId());
        // Simple-Stack uses this initial history only when there is no saved navigation state to
        // restore.
        History history = History.of(new DifferentStarKey[]{new DifferentStarKey(0, 1, (DefaultConstructorMarker) null)});
        Intrinsics.checkNotNullExpressionValue(history, "of(...)");

        // Registered globally under BOTTOM_SHEET_BACKSTACK before install, so the service exists
        // once the root backstack is set up.
        GlobalServices services = GlobalServices.builder().addService("BOTTOM_SHEET_BACKSTACK", AppBottomSheetView.Companion.createService()).build();
        Intrinsics.checkNotNullExpressionValue(services, "build(...)");

        Navigator.Installer builder = Navigator.configure()
                .setGlobalServices(services)
                .setScopedServices(new DefaultServiceProvider());

        final AppActivity activity = this;

        // Each state change is logged and reported to ActivityHelper before the fragments are
        // swapped.
        SimpleStateChanger.NavigationHandler callback =
                stateChange -> handleStateChange(activity, fragmentStateChanger, stateChange);

        Navigator.Installer installer = builder.setStateChanger(new SimpleStateChanger(callback));
        ActivityAppBinding installBinding = this.binding;
        ActivityAppBinding sheetBinding = null;

        if (installBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            installBinding = sheetBinding;
        }

        // Installs the root backstack on fragmentContainer with the initial history, or restores
        // the saved one.
        installer.install(this, installBinding.fragmentContainer, history);

        ActivityAppBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            sheetBinding = currentBinding;
        }

        // Runs after install, once the root backstack and its global services exist.
        sheetBinding.bottomSheet.bindBackstack();
        // A cold start from a notification opens the screen its type names, as onNewIntent does.
        if (bundle == null && this.getIntent().hasExtra("notify_type")) onNewIntent(this.getIntent());

        // Back goes to the bottom sheet stack first, then to the main stack.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Backstack router = getRouter();

                Object top = router.top();
                Intrinsics.checkNotNullExpressionValue(top, "top(...)");

                BaseNavigationKey key = (BaseNavigationKey) top;

                // When a PlaceholderKey is on top of the sheet stack, the sheet is skipped and
                // control goes to the root stack.
                if (!(key instanceof PlaceholderKey)) {
                    // The sheet's top fragment is found by the tag from the key's describe, so it
                    // can take the back press itself before the sheet stack pops.
                    Fragment fragment = AppActivity.this.getSupportFragmentManager().findFragmentByTag(key.describe());

                    if (fragment instanceof BackHandler && ((BackHandler) fragment).isBackHandled()) {
                        return;
                    }

                    router = getRouter();

                    // goBack returns false when the sheet stack cannot pop any further, and
                    // control then falls through to the root stack.
                    if (router.goBack()) {
                        return;
                    }
                }

                Object rootTop = Navigator.getBackstack(AppActivity.this).top();

                Intrinsics.checkNotNullExpressionValue(rootTop, "top(...)");

                BaseNavigationKey rootKey = (BaseNavigationKey) rootTop;
                // The same check is made for the root stack's top fragment.
                Fragment rootFragment = AppActivity.this.getSupportFragmentManager().findFragmentByTag(rootKey.describe());

                if (rootFragment instanceof BackHandler && ((BackHandler) rootFragment).isBackHandled()) {
                    return;
                }

                // Navigator.onBackPressed returns false when the root stack cannot go back, and
                // the activity then finishes.
                if (!Navigator.onBackPressed(AppActivity.this)) {
                    AppActivity.this.finish();
                }
            }
        });
    }

    /**
     * Logs the new key list, lets ActivityHelper react to the navigation, then swaps fragments.
     * ActivityHelper therefore runs before this change's fragment swap.
     */
    private static final void handleStateChange(
            final AppActivity activity,
            final FragmentSwapNavigator fragmentStateChanger,
            final StateChange stateChange
    ) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fragmentStateChanger, "$fragmentStateChanger");
        Intrinsics.checkNotNullParameter(stateChange, "stateChange");

        String newKeys = stateChange.getNewKeys().toString();

        Logger.d("app_navigation - %s", newKeys);

        ActivityHelper.onNavigation(activity);
        fragmentStateChanger.handleStateChange(stateChange);
    }

    /**
     * Rebuilds the whole root history from notify_type and drops any screens that were open.
     * Direction 0 is Simple-Stack's replace, so there is no forward or backward transition.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);

        String notifyType = intent.getStringExtra("notify_type");
        String taskId = intent.getStringExtra("task_id");

        // Compared with upper-case names such as CHAT_NEW_MESSAGE, which match the PushTypes
        // constant names rather than their lowercase serialized names.
        if (Intrinsics.areEqual(notifyType, "CHAT_NEW_MESSAGE")) {
            Backstack backstack = Navigator.getBackstack(this);

            History chatHistory = History.of(new MainScreenKey[]{new MainScreenKey(MainTab.TAB_CHAT)});
            backstack.setHistory(chatHistory, 0);
        } else if (Intrinsics.areEqual(notifyType, "TASK_NEW_COMMENT")) {
            // Without a task_id, the tasks tab opens with no details screen on top.
            if (taskId != null) {
                Backstack backstack = Navigator.getBackstack(this);

                // Example: task_id 42 gives the history [tasks tab, details of task 42], so going
                // back from the details returns to the tasks tab.
                History taskHistory = History.of(new BaseNavigationKey[]{new MainScreenKey(MainTab.TAB_TASKS), new TaskDetailsKey(null, taskId, 1, null)});
                backstack.setHistory(taskHistory, 0);
            } else {
                Backstack backstack = Navigator.getBackstack(this);

                History tasksHistory = History.of(new MainScreenKey[]{new MainScreenKey(MainTab.TAB_TASKS)});
                backstack.setHistory(tasksHistory, 0);
            }
        } else {
            // Any other notify_type, or none at all, resets the stack to the main screen with its
            // default tab.
            Backstack backstack = Navigator.getBackstack(this);

            History mainHistory = History.of(new MainScreenKey[]{new MainScreenKey((MainTab) null, 1, (DefaultConstructorMarker) null)});
            backstack.setHistory(mainHistory, 0);
        }
    }

}
