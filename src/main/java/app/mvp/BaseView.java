package app.mvp;

/**
 * What a presenter's view implements.
 */
public interface BaseView {
}
