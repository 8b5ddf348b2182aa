package com.dalsaria.gonzalez;

/**
 * Stand-in for the Gonzalez library's second name of its screen adapter: the same 1920x1080
 * scaling as ScreenAdapter.
 */
public class GonScreenAdapter extends ScreenAdapter {
}
