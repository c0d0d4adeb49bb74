package app.chat;

import android.app.Application;

import app.chat4.ChatMessageView;

import app.auth2.AuthErrorResources;
import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.auth2.ProfileRepository;

import app.common.ChatPresenter;

import app.requests.ChatRequestQueue;

/**
 * Builds a new ChatViewModel on every get call and asks each provider for its value once per call.
 */
public final class ChatComponentFactory implements zd.a_2 {
   private final zd.a_2 applicationProvider;
   private final zd.a_2 chatPresenterProvider;
   private final zd.a_2 profileRepositoryProvider;
   private final zd.a_2 authErrorResourcesProvider;
   private final zd.a_2 endpointSettingsProvider;
   private final zd.a_2 authProviderProvider;
   private final zd.a_2 chatRequestQueueProvider;
   private final zd.a_2 chatMessageViewProvider;

   /**
    * All eight parameters share one type, so swapping two of them still compiles. The mistake
    * surfaces only in get, where casting that provider's value throws a ClassCastException.
    */
   public ChatComponentFactory(zd.a_2 applicationProvider, zd.a_2 chatPresenterProvider, zd.a_2 profileRepositoryProvider, zd.a_2 authErrorResourcesProvider, zd.a_2 endpointSettingsProvider, zd.a_2 authProviderProvider, zd.a_2 chatRequestQueueProvider, zd.a_2 chatMessageViewProvider) {
      this.applicationProvider = applicationProvider;
      this.chatPresenterProvider = chatPresenterProvider;
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.authErrorResourcesProvider = authErrorResourcesProvider;
      this.endpointSettingsProvider = endpointSettingsProvider;
      this.authProviderProvider = authProviderProvider;
      this.chatRequestQueueProvider = chatRequestQueueProvider;
      this.chatMessageViewProvider = chatMessageViewProvider;
   }

   public static ChatComponentFactory create(zd.a_2 applicationProvider, zd.a_2 chatPresenterProvider, zd.a_2 profileRepositoryProvider, zd.a_2 authErrorResourcesProvider, zd.a_2 endpointSettingsProvider, zd.a_2 authProviderProvider, zd.a_2 chatRequestQueueProvider, zd.a_2 chatMessageViewProvider) {
      return new ChatComponentFactory(applicationProvider, chatPresenterProvider, profileRepositoryProvider, authErrorResourcesProvider, endpointSettingsProvider, authProviderProvider, chatRequestQueueProvider, chatMessageViewProvider);
   }

   /**
    * Builds the view model from ready-made arguments without providers. get goes through here, so
    * both paths construct it the same way.
    */
   public static ChatViewModel newComponent(Application application, ChatPresenter chatPresenter, ProfileRepository profileRepository, AuthErrorResources authErrorResources, EndpointSettings endpointSettings, AuthProvider authProvider, ChatRequestQueue chatRequestQueue, ChatMessageView chatMessageView) {
      return new ChatViewModel(application, chatPresenter, profileRepository, authErrorResources, endpointSettings, authProvider, chatRequestQueue, chatMessageView);
   }

   @Override
   public ChatViewModel get() {
      // Providers are queried in parameter order, application first and chat message view last.
      return newComponent((Application)this.applicationProvider.get(), (ChatPresenter)this.chatPresenterProvider.get(), (ProfileRepository)this.profileRepositoryProvider.get(), (AuthErrorResources)this.authErrorResourcesProvider.get(), (EndpointSettings)this.endpointSettingsProvider.get(), (AuthProvider)this.authProviderProvider.get(), (ChatRequestQueue)this.chatRequestQueueProvider.get(), (ChatMessageView)this.chatMessageViewProvider.get());
   }
}
