/*
 * View contract for three display states: content, loading, and an error carrying a Throwable.
 */
package app.mvp;

public interface StateView extends BaseView {
    void showContent();
    void showError(Throwable ex);
    void showLoading();
}
