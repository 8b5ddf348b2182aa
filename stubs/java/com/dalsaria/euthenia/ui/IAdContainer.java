package com.dalsaria.euthenia.ui;

import com.dalsaria.euthenia.manager.OnAdDisplayListener;

/**
 * Stand-in for the Euthenia ad SDK's ad container (ads are not rebuilt here).
 */
public interface IAdContainer {

    void setOnAdDisplayListener(OnAdDisplayListener listener);

    void open(boolean preload);
}
