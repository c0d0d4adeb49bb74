/*
 * Builds a new ChatPresenter on each get() call, pulling a fresh dependency from each of four
 * injected providers. create and createPresenter are static shortcuts that construct the provider
 * and the presenter directly.
 */
package app.common;

import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.auth2.EndpointSettings;
import app.network2.NetworkStateHelper;

public final class PresenterProvider implements javax.inject.Provider {

    /**
     * The field names differ from what the fields hold: stateProvider supplies the ChatRepository,
     * dataProvider the AuthProvider, settingsProvider the EndpointSettings and eventProvider the
     * NetworkStateHelper.
     */
    private final javax.inject.Provider stateProvider;
    private final javax.inject.Provider dataProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider eventProvider;

    public PresenterProvider(javax.inject.Provider chatRepositoryProvider, javax.inject.Provider authProvider, javax.inject.Provider endpointSettingsProvider, javax.inject.Provider connectivityListenerProvider) {
        this.stateProvider = chatRepositoryProvider;
        this.dataProvider = authProvider;
        this.settingsProvider = endpointSettingsProvider;
        this.eventProvider = connectivityListenerProvider;
    }

    @Override
    public ChatPresenter get() {
        // The providers are untyped, so each result is cast. A provider wired to the wrong type
        // fails here with ClassCastException, and the argument order must match the ChatPresenter
        // constructor.
        return createPresenter(
                (ChatRepository) stateProvider.get(),
                (AuthProvider) dataProvider.get(),
                (EndpointSettings) settingsProvider.get(),
                (NetworkStateHelper) eventProvider.get()
        );
    }

    public static PresenterProvider create(javax.inject.Provider chatRepositoryProvider, javax.inject.Provider authProvider, javax.inject.Provider endpointSettingsProvider, javax.inject.Provider connectivityListenerProvider) {
        return new PresenterProvider(chatRepositoryProvider, authProvider, endpointSettingsProvider, connectivityListenerProvider);
    }

    public static ChatPresenter createPresenter(ChatRepository chatRepository, AuthProvider authProvider, EndpointSettings endpointSettings, NetworkStateHelper connectivityListener) {
        return new ChatPresenter(chatRepository, authProvider, endpointSettings, connectivityListener);
    }
}
