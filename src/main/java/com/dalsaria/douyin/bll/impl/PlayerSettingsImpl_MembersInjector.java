/*
 * Sets the SharedPrefs field of PlayerSettingsImpl from a Provider, either through an instance
 * made by create and its injectMembers, or through the static injectPrefs with a Provider given
 * per call. Each call takes a fresh get() from the Provider.
 */
package com.dalsaria.douyin.bll.impl;

import dagger.MembersInjector;

import com.dalsaria.douyin.dal.prefs.SharedPrefs;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingsImpl_MembersInjector implements MembersInjector<PlayerSettingsImpl> {
  private final Provider<SharedPrefs> prefsProvider;

  public PlayerSettingsImpl_MembersInjector(Provider<SharedPrefs> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PlayerSettingsImpl> create(Provider<SharedPrefs> prefsProvider) {
    return new PlayerSettingsImpl_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PlayerSettingsImpl instance) {
    // A null instance fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }

  public static void injectPrefs(PlayerSettingsImpl instance, Provider<SharedPrefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
