package com.dalsaria.douyin.ui.main;

import a.a.e;
import a.g;

import com.dalsaria.mvparchitecture.viewer.Viewer;

import javax.inject.Provider;

/**
 * Builds a new MainPresenter on every get(), around the Viewer supplied by viewProvider.
 */
public final class MainPresenterFactory implements e<MainPresenter> {
  private final g<MainPresenter> membersInjector;

  private final Provider<Viewer> viewProvider;

  public MainPresenterFactory(
      g<MainPresenter> membersInjector, Provider<Viewer> viewProvider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * The presenter is constructed first, then passed on together with membersInjector.
   */
  @Override
  public MainPresenter get() {
    return a.a.j.a(membersInjector, new MainPresenter(viewProvider.get()));
  }

  public static e<MainPresenter> create(
      g<MainPresenter> membersInjector, Provider<Viewer> viewProvider) {
    return new MainPresenterFactory(membersInjector, viewProvider);
  }
}
