package com.dalsaria.mvparchitecture.viewer;

/**
 * Stand-in for the MVP library's view side (not served by any registry).
 */
public interface Viewer {

    void showToast(String message);
}
