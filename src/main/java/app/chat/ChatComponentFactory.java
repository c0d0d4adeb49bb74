/*
 * Builds ChatViewModel instances for dependency injection. The object holds eight raw providers.
 * Each get() call asks every provider for one value, casts it to the matching parameter type and
 * passes all eight to newComponent, which calls the ChatViewModel constructor, so every call
 * yields a new view model. create and the public constructor are equivalent ways to build the
 * factory, and newComponent can be called directly when the eight dependencies are already at
 * hand.
 */
package app.chat;

import android.app.Application;

import app.chat4.ChatMessageView;

import app.auth2.AuthErrorResources;
import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.auth2.ProfileRepository;

import app.common.ChatPresenter;

import app.toast.ChatRequestQueue;

public final class ChatComponentFactory implements javax.inject.Provider {
   /**
    * Providers are raw-typed and stored without null checks. A null provider fails only when get()
    * dereferences it, and a value of the wrong type fails at the cast there.
    */
   private final javax.inject.Provider applicationProvider;
   private final javax.inject.Provider chatPresenterProvider;
   private final javax.inject.Provider profileRepositoryProvider;
   private final javax.inject.Provider authErrorResourcesProvider;
   private final javax.inject.Provider endpointSettingsProvider;
   private final javax.inject.Provider authProviderProvider;
   private final javax.inject.Provider chatRequestQueueProvider;
   private final javax.inject.Provider chatMessageViewProvider;

   public ChatComponentFactory(javax.inject.Provider applicationProvider, javax.inject.Provider chatPresenterProvider, javax.inject.Provider profileRepositoryProvider, javax.inject.Provider authErrorResourcesProvider, javax.inject.Provider endpointSettingsProvider, javax.inject.Provider authProviderProvider, javax.inject.Provider chatRequestQueueProvider, javax.inject.Provider chatMessageViewProvider) {
      this.applicationProvider = applicationProvider;
      this.chatPresenterProvider = chatPresenterProvider;
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.authErrorResourcesProvider = authErrorResourcesProvider;
      this.endpointSettingsProvider = endpointSettingsProvider;
      this.authProviderProvider = authProviderProvider;
      this.chatRequestQueueProvider = chatRequestQueueProvider;
      this.chatMessageViewProvider = chatMessageViewProvider;
   }

   public static ChatComponentFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider chatPresenterProvider, javax.inject.Provider profileRepositoryProvider, javax.inject.Provider authErrorResourcesProvider, javax.inject.Provider endpointSettingsProvider, javax.inject.Provider authProviderProvider, javax.inject.Provider chatRequestQueueProvider, javax.inject.Provider chatMessageViewProvider) {
      return new ChatComponentFactory(applicationProvider, chatPresenterProvider, profileRepositoryProvider, authErrorResourcesProvider, endpointSettingsProvider, authProviderProvider, chatRequestQueueProvider, chatMessageViewProvider);
   }

   /**
    * Passes its arguments through unchanged and in the same order. Nothing is validated here, so
    * nulls reach ChatViewModel as given.
    */
   public static ChatViewModel newComponent(Application application, ChatPresenter chatPresenter, ProfileRepository profileRepository, AuthErrorResources authErrorResources, EndpointSettings endpointSettings, AuthProvider authProvider, ChatRequestQueue chatRequestQueue, ChatMessageView chatMessageView) {
      return new ChatViewModel(application, chatPresenter, profileRepository, authErrorResources, endpointSettings, authProvider, chatRequestQueue, chatMessageView);
   }

   @Override
   public ChatViewModel get() {
      // Each provider is called exactly once per get(), left to right in parameter order. The raw
      // Object results are cast to the concrete types, and a mismatch throws ClassCastException
      // before any view model is built.
      return newComponent((Application)this.applicationProvider.get(), (ChatPresenter)this.chatPresenterProvider.get(), (ProfileRepository)this.profileRepositoryProvider.get(), (AuthErrorResources)this.authErrorResourcesProvider.get(), (EndpointSettings)this.endpointSettingsProvider.get(), (AuthProvider)this.authProviderProvider.get(), (ChatRequestQueue)this.chatRequestQueueProvider.get(), (ChatMessageView)this.chatMessageViewProvider.get());
   }
}
