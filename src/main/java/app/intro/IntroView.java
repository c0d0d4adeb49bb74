/*
 * Screen actions IntroPresenter drives: starting the intro animation and opening one of five next
 * screens.
 */
package app.intro;

import app.mvp.BaseView;

public interface IntroView extends BaseView {
    void openMain();

    void openSelectLegalForm();

    void openLogin();

    void openOnboarding();

    void openCheckPin();

    void startIntroAnimation();
}
