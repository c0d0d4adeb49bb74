/*
 * Chooses the first screen after a one-second splash. routeAfterSplash starts the view's animation
 * and waits on a timer. It then maps the tick to an IntroDestination from auth and registration
 * state, and turns that destination into one view navigation call. Errors go to IntroErrorLogger.
 */
package app.intro;

import app.auth2.AuthProvider;
import app.auth2.AuthRepository;
import app.mvp.BasePresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public final class IntroPresenter extends BasePresenter {

    public static final Companion COMPANION = new Companion(null);
    public static final int STABLE_FLAG = 8;

    private final AuthProvider authProvider;

    /**
     * Only its isLoggedIn flag is read, to route to legal-form selection.
     */
    private final AuthRepository registrationProvider;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public IntroPresenter(AuthProvider authProvider, AuthRepository registrationProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        Intrinsics.checkNotNullParameter(registrationProvider, "registrationProvider");
        this.authProvider = authProvider;
        this.registrationProvider = registrationProvider;
    }

    private static IntroPresenter.IntroDestination routeAfterSplash$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (IntroPresenter.IntroDestination) function1.invoke(obj);
    }

    private static IntroPresenter.IntroDestination routeAfterSplash$resolveDestination(IntroPresenter introPresenter, Long tick) {
        Intrinsics.checkNotNullParameter(tick, "it");
        // The checks run in priority order. Not authorized gives LOGIN; otherwise isLoggedIn gives
        // SELECT_LEGAL_FORM; otherwise an enabled pin gives CHECK_PIN; otherwise unfinished
        // onboarding gives ONBOARDING; and anything else gives MAIN. For example, authorized, not
        // logged in, pin off and onboarding done resolves to MAIN. The tick value itself is
        // ignored.
        return !introPresenter.authProvider.isAuthorized() ? IntroPresenter.IntroDestination.LOGIN : introPresenter.registrationProvider.isLoggedIn() ? IntroPresenter.IntroDestination.SELECT_LEGAL_FORM : introPresenter.authProvider.isPinEnabled() ? IntroPresenter.IntroDestination.CHECK_PIN : !introPresenter.authProvider.getOnboardingStatus() ? IntroPresenter.IntroDestination.ONBOARDING : IntroPresenter.IntroDestination.MAIN;
    }

    private static Unit routeAfterSplash$navigate(IntroPresenter introPresenter, IntroPresenter.IntroDestination introDestination) {
        // Ordinals are translated through WhenMappings, whose case numbers differ from declaration
        // order. LOGIN has ordinal 0 but case 3, so openLogin runs. A null destination becomes -1
        // and, like an unmapped entry, triggers no navigation.
        int i = introDestination == null ? -1 : WhenMappings.$EnumSwitchMapping$0[introDestination.ordinal()];
        if (i == 1) {
            ((IntroView) introPresenter.getView()).openMain();
        } else if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        ((IntroView) introPresenter.getView()).openSelectLegalForm();
                    }
                } else {
                    ((IntroView) introPresenter.getView()).openCheckPin();
                }
            } else {
                ((IntroView) introPresenter.getView()).openLogin();
            }
        } else {
            ((IntroView) introPresenter.getView()).openOnboarding();
        }
        // Returns Unit so the method can serve as a Function1 result.
        return Unit.INSTANCE;
    }

    @Override // app.mvp.BasePresenter
    protected void onDetach() {
    }

    /**
     * Must be called after attachView, because getView() is used at once for the animation and
     * again when the timer fires.
     */
    public final void routeAfterSplash() {
        ((IntroView) getView()).startIntroAnimation();
        // Emits once after a one-second delay
        Single timerSingle = Observable.timer(1000L, TimeUnit.MILLISECONDS).first(0L);
        Function1 routeMapper = new Function1() {
            public final Object invoke(Object obj) {
                return IntroPresenter.routeAfterSplash$resolveDestination(IntroPresenter.this, (Long) obj);
            }
        };
        // The timer Single emits one tick, 0L, which is also the fallback if the timer completed
        // empty; here that tick becomes an IntroDestination.
        timerSingle = timerSingle.map(p0 -> routeAfterSplash$lambda$0(routeMapper, p0));
        Intrinsics.checkNotNullExpressionValue(timerSingle, "map(...)");

        Function1 navigator = new Function1() {
            public final Object invoke(Object obj) {
                return IntroPresenter.routeAfterSplash$navigate(IntroPresenter.this, (IntroPresenter.IntroDestination) obj);
            }
        };
        // subscribeSingle receives the navigating success handler and the shared logger for
        // failures.
        subscribeSingle(timerSingle, navigator, IntroErrorLogger.INSTANCE);
    }

    // Maps each destination to its navigation case number
    static final class WhenMappings {
        /**
         * Indexed by enum ordinal; entries left at 0 match no branch in routeAfterSplash$navigate.
         */
        static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[IntroDestination.values().length];
            try {
                mapping[IntroDestination.MAIN.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[IntroDestination.ONBOARDING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[IntroDestination.LOGIN.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[IntroDestination.CHECK_PIN.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[IntroDestination.SELECT_LEGAL_FORM.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    /**
     * The table in WhenMappings is filled from ordinal() at class load, so reordering these
     * constants keeps the routing intact.
     */
    public enum IntroDestination {
        LOGIN,
        CHECK_PIN,
        ONBOARDING,
        MAIN,
        SELECT_LEGAL_FORM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
