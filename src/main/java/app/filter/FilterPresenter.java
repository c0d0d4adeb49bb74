/*
 * Forwards a reset request to the attached view; detaching needs no extra cleanup.
 */
package app.filter;

import app.mvp.BasePresenter;

public final class FilterPresenter extends BasePresenter {

    public final void reset() {
        ((FilterView) getView()).reset();
    }

    @Override
    protected void onDetach() {
    }
}
