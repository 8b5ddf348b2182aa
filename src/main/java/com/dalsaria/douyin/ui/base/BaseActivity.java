/*
 * Base screen that is also a Viewer. It shows toasts itself and builds its ViewerComponent lazily.
 * The first call to getViewerComponent creates the component, and later calls on the same activity
 * return that same one.
 */
package com.dalsaria.douyin.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.dalsaria.mvparchitecture.viewer.Viewer;

public abstract class BaseActivity extends Activity implements Viewer {

    private ViewerComponent viewerComponent;

    public ViewerComponent getViewerComponent() {
        if (viewerComponent == null) {
            viewerComponent = new ViewerComponent(this);
        }
        return viewerComponent;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The base shows no loading indicator of its own; a screen with one hides it here.
     */
    public void hideLoading() {
    }
}
