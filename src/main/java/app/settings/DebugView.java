/*
 * Contract through which the presenter drives the debug screen: filling the endpoint fields and
 * selecting their radio choices, reporting invalid or empty input, showing and hiding progress,
 * reporting test push results and restarting the app.
 */
package app.settings;

import app.mvp.BaseView;

public interface DebugView extends BaseView {
    void showAuthStageEndpoint(String endpoint);

    void showDefaultEndpoint(String endpoint);

    void showRegistrationProductionEndpoint(String endpoint);

    void showRegistrationStageEndpoint(String endpoint);

    void showEndpointInvalid();

    void showSnackbar();

    void retry();

    void showAuthProductionEndpoint(String endpoint);

    void hideProgress();

    void restartApp();

    void showEndpoint(String endpoint);

    void setEndpointText(String endpoint);

    void showProductionEndpoint(String endpoint);

    void showProgress();

    void showEndpointEmptyError();

    /** The test push failed. */
    void showError();
}
