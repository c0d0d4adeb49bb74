/*
 * Dagger factory that builds a PushHelper from seven dependencies, each held as a Provider. get
 * resolves every provider and passes the results to newInstance. newInstance calls the PushHelper
 * constructor in a fixed argument order: ApiService, Context, Gson, lifecycle observer,
 * AuthProvider, ChatRepository, EventBus. No instance is cached here, so each get call constructs
 * a new PushHelper.
 */
package org.evrania.android.domain.delegates.notifications;

import android.content.Context;

import com.google.gson.Gson;

import org.evrania.android.presentation.utils.EvraNiaApplicationLifecycleObserver;

import javax.inject.Provider;

import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.auth.ApiService;
import app.event.EventBus;

public final class PushHelper_Factory implements Provider<PushHelper> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EvraNiaApplicationLifecycleObserver> evraNiaApplicationLifecycleObserverProvider;

  private final Provider<AuthProvider> authProvider;

  private final Provider<ChatRepository> chatProvider;

  private final Provider<EventBus> eventBusProvider;

  public PushHelper_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<EvraNiaApplicationLifecycleObserver> evraNiaApplicationLifecycleObserverProvider,
      Provider<AuthProvider> authProvider, Provider<ChatRepository> chatProvider,
      Provider<EventBus> eventBusProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.evraNiaApplicationLifecycleObserverProvider = evraNiaApplicationLifecycleObserverProvider;
    this.authProvider = authProvider;
    this.chatProvider = chatProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static PushHelper_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<EvraNiaApplicationLifecycleObserver> evraNiaApplicationLifecycleObserverProvider,
      Provider<AuthProvider> authProvider, Provider<ChatRepository> chatProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushHelper_Factory(apiServiceProvider, contextProvider, gsonProvider, evraNiaApplicationLifecycleObserverProvider, authProvider, chatProvider, eventBusProvider);
  }

  /**
   * Builds a PushHelper from values that are already resolved, without touching any provider. The
   * argument order must match the PushHelper constructor.
   */
  public static PushHelper newInstance(ApiService apiService, Context context, Gson gson,
      EvraNiaApplicationLifecycleObserver evraNiaApplicationLifecycleObserver, AuthProvider authProvider,
      ChatRepository chat, EventBus eventBus) {
    return new PushHelper(apiService, context, gson, evraNiaApplicationLifecycleObserver, authProvider, chat, eventBus);
  }

  @Override
  public PushHelper get() {
    // Every provider is resolved on each get call, in constructor order. An exception from any
    // provider stops construction and propagates to the caller.
    return newInstance(apiServiceProvider.get(), contextProvider.get(), gsonProvider.get(), evraNiaApplicationLifecycleObserverProvider.get(), authProvider.get(), chatProvider.get(), eventBusProvider.get());
  }
}
