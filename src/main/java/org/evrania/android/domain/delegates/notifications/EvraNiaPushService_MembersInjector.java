/*
 * Dagger members injector for EvraNiaPushService. Its static inject methods write the fields
 * directly, so those fields must be accessible from this package.
 */
package org.evrania.android.domain.delegates.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth2.AuthProvider;

/**
 * Fills the two public fields of EvraNiaPushService from their providers.
 */
public final class EvraNiaPushService_MembersInjector implements MembersInjector<EvraNiaPushService> {
  private final Provider<AuthProvider> authProvider;

  private final Provider<PushHelper> pushHelperProvider;

  public EvraNiaPushService_MembersInjector(Provider<AuthProvider> authProvider,
      Provider<PushHelper> pushHelperProvider) {
    this.authProvider = authProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EvraNiaPushService> create(Provider<AuthProvider> authProvider,
      Provider<PushHelper> pushHelperProvider) {
    return new EvraNiaPushService_MembersInjector(authProvider, pushHelperProvider);
  }

  public static void injectAuthProvider(EvraNiaPushService instance, AuthProvider authProvider) {
    instance.authProvider = authProvider;
  }

  public static void injectPushHelper(EvraNiaPushService instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  @Override
  public void injectMembers(EvraNiaPushService instance) {
    // Each provider's get is called once per injectMembers call, authProvider first. Whether a
    // fresh instance comes back depends on how that provider is scoped.
    injectAuthProvider(instance, authProvider.get());
    injectPushHelper(instance, pushHelperProvider.get());
  }
}
