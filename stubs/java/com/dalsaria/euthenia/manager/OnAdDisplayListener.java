package com.dalsaria.euthenia.manager;

/**
 * Stand-in for the Euthenia ad SDK's display callbacks (ads are not rebuilt here).
 */
public interface OnAdDisplayListener {
    void onDisplaying();

    void onFailed(Throwable throwable);

    void onFinished();

    void onClosed();

    void onTerminated();

    void onSkipped();

    void onTriggered();
}
