/*
 * Injection provider that creates a ChatMessageView from a Context and then sets its presenter
 * through ChatStateInjector. A view returned by get() already has its presenter set.
 */
package app.chat4;

import android.content.Context;

public final class ContextStateProvider implements javax.inject.Provider {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider stateProvider;

    public ContextStateProvider(javax.inject.Provider contextProvider, javax.inject.Provider stateProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public ChatMessageView get() {
        ChatMessageView createdView = ContextStateProvider.newInstance((Context) contextProvider.get());
        ChatStateInjector.setState(createdView, (ChatPresenter2) stateProvider.get());
        return createdView;
    }

    public static ContextStateProvider create(javax.inject.Provider contextProvider, javax.inject.Provider stateProvider) {
        return new ContextStateProvider(contextProvider, stateProvider);
    }

    /**
     * Only constructs the view. A caller using this directly must set the presenter itself.
     */
    public static ChatMessageView newInstance(Context context) {
        return new ChatMessageView(context);
    }
}
