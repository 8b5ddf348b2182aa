/*
 * Builds a MainPresenter by constructing it with the viewer from viewProvider and then applying
 * the members injector to fill its injected fields. The presenter is complete only once get
 * returns.
 */
package com.dalsaria.douyin.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<Viewer> viewProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector, Provider<Viewer> viewProvider) {
    // These assertions are checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes first and field injection second, so the injected fields are still null
    // inside the constructor.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new MainPresenter(viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<Viewer> viewProvider) {
    return new MainPresenterFactory(membersInjector, viewProvider);
  }
}
