/*
 * View contract with one call, reset, which the filter presenter forwards to.
 */
package app.filter;

import app.mvp.BaseView;

public interface FilterView extends BaseView {

    void reset();
}
