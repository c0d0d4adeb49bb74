package app.common;

import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.auth2.EndpointSettings;
import app.network2.ConnectivityListener;

/**
 * Each get() builds a new ChatPresenter and asks every provider for its value at that moment;
 * nothing is cached.
 */
public final class PresenterProvider implements zd.a_2 {

    private final zd.a_2 stateProvider;
    private final zd.a_2 dataProvider;
    private final zd.a_2 settingsProvider;
    private final zd.a_2 eventProvider;

    /**
     * Argument order is repository, auth, endpoint settings, connectivity. The casts in get()
     * depend on each provider returning that type.
     */
    public PresenterProvider(zd.a_2 chatRepositoryProvider, zd.a_2 authProvider, zd.a_2 endpointSettingsProvider, zd.a_2 connectivityListenerProvider) {
        this.stateProvider = chatRepositoryProvider;
        this.dataProvider = authProvider;
        this.settingsProvider = endpointSettingsProvider;
        this.eventProvider = connectivityListenerProvider;
    }

    @Override
    public ChatPresenter get() {
        // A provider that returns another type fails here with ClassCastException.
        return createPresenter(
                (ChatRepository) stateProvider.get(),
                (AuthProvider) dataProvider.get(),
                (EndpointSettings) settingsProvider.get(),
                (ConnectivityListener) eventProvider.get()
        );
    }

    public static PresenterProvider create(zd.a_2 chatRepositoryProvider, zd.a_2 authProvider, zd.a_2 endpointSettingsProvider, zd.a_2 connectivityListenerProvider) {
        return new PresenterProvider(chatRepositoryProvider, authProvider, endpointSettingsProvider, connectivityListenerProvider);
    }

    public static ChatPresenter createPresenter(ChatRepository chatRepository, AuthProvider authProvider, EndpointSettings endpointSettings, ConnectivityListener connectivityListener) {
        return new ChatPresenter(chatRepository, authProvider, endpointSettings, connectivityListener);
    }
}
