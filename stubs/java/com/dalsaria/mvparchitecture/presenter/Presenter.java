package com.dalsaria.mvparchitecture.presenter;

import com.dalsaria.mvparchitecture.viewer.Viewer;

/**
 * Stand-in for the MVP library's presenter side (not served by any registry).
 */
public interface Presenter {

    void bind(Viewer viewer);
}
