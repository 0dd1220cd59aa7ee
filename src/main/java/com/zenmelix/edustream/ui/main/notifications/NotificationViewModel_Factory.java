/*
 * Builds NotificationViewModel instances from an ApiService. get pulls a service from the stored
 * Provider and calls the constructor, so each get returns a new view model.
 * newNotificationViewModel does the same with a service the caller already holds.
 */
package com.zenmelix.edustream.ui.main.notifications;

import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationViewModel get() {
    return new NotificationViewModel(apiServiceProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NotificationViewModel_Factory(apiServiceProvider);
  }

  public static NotificationViewModel newNotificationViewModel(ApiService apiService) {
    return new NotificationViewModel(apiService);
  }
}
