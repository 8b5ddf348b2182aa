/*
 * A FitRelativeLayout that is itself a Viewer. getViewerComponent builds its component on first
 * use, and showToast uses the view's context. release clears any running animation and drops the
 * component.
 */
package com.dalsaria.douyin.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.dalsaria.douyin.control.layout.FitRelativeLayout;
import com.dalsaria.mvparchitecture.viewer.Viewer;

/**
 * A page view that is its own viewer, with a presenter built by its own component.
 */
public class BaseDetailView extends FitRelativeLayout implements Viewer {

    private ViewerComponent viewerComponent;

    public BaseDetailView(Context context) {
        super(context);
    }

    public BaseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewerComponent getViewerComponent() {
        if (viewerComponent == null) {
            viewerComponent = new ViewerComponent(this);
        }
        return viewerComponent;
    }

    @Override
    public void showToast(String message) {
        // Uses the context the view was created with, since a view has no toast method of its own.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the view's animation and drops its component.
     */
    public void release() {
        clearAnimation();
        // After release, the next getViewerComponent call builds a fresh component around this
        // same view.
        viewerComponent = null;
    }
}
