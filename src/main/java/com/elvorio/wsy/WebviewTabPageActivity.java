package com.elvorio.wsy;

/**
 * The web screen for the mall's own pages.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
