package app.main;

/**
 * The main screen as the More tab sees it: the tab turns the screen's floating button state through
 * this.
 */
public interface MainScreenFragment {

    void setFabEnabled(boolean enabled);

}
