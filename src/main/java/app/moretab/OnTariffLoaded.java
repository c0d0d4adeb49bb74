/*
 * Success callback for the tariff request: it ends loading on the presenter's view and passes the
 * tariff to showTariff. It keeps the presenter and reads the view from it at call time.
 */
package app.moretab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.Tariff;

final class OnTariffLoaded extends Lambda implements Function1 {
    final MoreTabPresenter presenter;

    OnTariffLoaded(MoreTabPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void handleTariff(Tariff tariff) {
        ((MoreTabView) presenter.getView()).hideLoading();

        MoreTabView moreTabView = (MoreTabView) presenter.getView();

        // Throws NullPointerException on a null tariff, after loading has already been hidden.
        Intrinsics.checkNotNull(tariff);

        moreTabView.showTariff(tariff);

    }

    @Override
    public Object invoke(Object p1) {
        handleTariff((Tariff) p1);
        return Unit.INSTANCE;
    }
}
