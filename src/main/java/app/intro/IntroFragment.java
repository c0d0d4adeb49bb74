/*
 * Intro screen that plays its motion animation and then leaves for whichever screen IntroPresenter
 * picks. onAttach injects the presenter, onViewCreated attaches this view and starts routing, and
 * onDestroyView detaches it. Each open method replaces the whole back stack with a single key, so
 * the intro screen is no longer in history afterwards.
 */
package app.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.login.LoginKey;
import app.main.MainScreenKey;
import app.pin.PinKey;
import app.resources.LayoutIds;

import com.zhuinden.simplestack.History;
import com.zhuinden.simplestack.navigator.Navigator;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import legalform.SelectLegalFormKey;

import onboarding.OnboardingKey;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.databinding.ActivityIntroBinding;

import pin.PinOperation;

public final class IntroFragment extends BaseFragment implements IntroView {

    /**
     * Property metadata handed to the view-binding delegate in getBinding; index 0 describes the
     * binding property.
     */
    static final KProperty[] BINDING_PROPERTIES = {
        Reflection.property1(
            new PropertyReference1Impl(
                IntroFragment.class,
                "binding",
                "getBinding()Lorg/evrania/android/databinding/ActivityIntroBinding;",
                0
            )
        )
    };
    public static final int STABLE_FLAG = 8;

    public IntroPresenter introPresenter;
    /**
     * Binds to the view already inflated from the layout given to the superclass constructor,
     * rather than inflating a view of its own.
     */
    private final ViewBindingProperty<Fragment, ActivityIntroBinding> viewBinding = ReflectionFragmentViewBindings.viewBindingFragment(
        this,
        ActivityIntroBinding.class,
        CreateMethod.BIND,
        UtilsKt.emptyVbCallback()
    );

    public IntroFragment() {
        super(LayoutIds.activityIntro);
    }

    private ActivityIntroBinding getBinding() {
        return (ActivityIntroBinding) this.viewBinding.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override // app.intro.IntroView
    public void startIntroAnimation() {
        // Plays the motion layout's transition through to its end state.
        getBinding().motionLayout.transitionToEnd();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection happens before super.onAttach, so introPresenter is set before any later
        // lifecycle step reads it.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override // app.intro.IntroView
    public void openMain() {
        // The history holds only this key, dropping the intro entry and anything before it.
        Navigator.getBackstack(requireContext()).setHistory(History.of(new MainScreenKey[]{new MainScreenKey(null, 1, null)}), 0);
    }

    @Override // app.intro.IntroView
    public void openSelectLegalForm() {
        Navigator.getBackstack(requireContext()).setHistory(History.of(new SelectLegalFormKey[]{new SelectLegalFormKey(0, 1, null)}), 0);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in onViewCreated.
        getIntroPresenter().detachView();
    }

    @Override // app.intro.IntroView
    public void openLogin() {
        Navigator.getBackstack(requireContext()).setHistory(History.of(new LoginKey[]{new LoginKey(0, 1, null)}), 0);
    }

    @Override // app.intro.IntroView
    public void openOnboarding() {
        Navigator.getBackstack(requireContext()).setHistory(History.of(new OnboardingKey[]{new OnboardingKey(0, 1, null)}), 0);
    }

    @Override // app.intro.IntroView
    public void openCheckPin() {
        // Opens the pin screen with CHECK_PIN_START as its operation, again as the only history
        // entry.
        Navigator.getBackstack(requireContext()).setHistory(History.of(new PinKey[]{new PinKey(PinOperation.CHECK_PIN_START, null, 2, null)}),
            0
        );
    }

    public final IntroPresenter getIntroPresenter() {
        IntroPresenter introPresenter = this.introPresenter;
        // Throws an uninitialized-property exception when injection has not run yet; the trailing
        // return is never reached.
        if (introPresenter != null) {
            return introPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("introPresenter");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The view must be attached first, because routeAfterSplash immediately calls back into it
        // to start the animation.
        getIntroPresenter().attachView(this);
        getIntroPresenter().routeAfterSplash();
    }
}
