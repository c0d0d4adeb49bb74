/*
 * Dagger members injector for PostPushWorker that writes its apiService and preferencesHelper
 * fields from two providers. injectMembers resolves each provider once per call, ApiService first.
 * The static inject methods can set one field at a time from a value that has already been
 * resolved.
 */
package org.evrania.android.domain.delegates.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth.ApiService;
import app.setup.PreferencesHelper;

public final class PostPushWorker_MembersInjector implements MembersInjector<PostPushWorker> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PostPushWorker_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PostPushWorker> create(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PostPushWorker_MembersInjector(apiServiceProvider, preferencesHelperProvider);
  }

  public static void injectApiService(PostPushWorker instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectPreferencesHelper(PostPushWorker instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  @Override
  public void injectMembers(PostPushWorker instance) {
    injectApiService(instance, apiServiceProvider.get());
    // Runs after the ApiService is set; either field may be read only once both calls have
    // returned.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
