package com.welnofen.ui.oneapp;

import com.welnofen.base.BaseActivity;

/** A mini app's web view on its own screen (extra MINI_APP_MODEL). */
public class OneAppWebViewActivity extends BaseActivity {
}
