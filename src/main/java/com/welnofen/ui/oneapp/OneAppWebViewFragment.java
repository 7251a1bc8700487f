package com.welnofen.ui.oneapp;

import androidx.fragment.app.Fragment;

/** A mini app's web view (argument MINI_APP_MODEL), shown inside DashBoardActivity. */
public class OneAppWebViewFragment extends Fragment {
}
