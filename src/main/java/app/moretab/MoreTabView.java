/*
 * Screen contract the presenter drives: loading and refresh indicators, errors, tariff display and
 * details, navigation to the subscription, payment, tariff and tariff-selection screens, and the
 * upgrade and premium states.
 */
package app.moretab;

import app.mvp.BaseView;

import org.evrania.android.data.model.Tariff;

public interface MoreTabView extends BaseView {

    void hideLoading();

    void openPaymentScreen();

    void openTariffScreen();

    void openTariffSelection();

    void openSubscription();

    void showError(String error);

    void showPremiumContent();

    void showTariff(Tariff tariff);

    void setTariffButtonVisible(boolean isVisible);

    void showLoading();

    void showTariffDetails(Tariff tariff);

    void showRefresh();

    void showUpgradeDialog();
}
