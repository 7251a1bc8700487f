/*
 * Shows one fixed page in a WebView. TERMS_URL is parsed with HttpUrl.get, passed through
 * HttpClientProvider.backendAddress and loaded.
 */
package com.welnofen.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.network.HttpClientProvider;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;

import okhttp3.HttpUrl;

/**
 * The terms and conditions page, opened from the sign-in screen's terms link.
 */
public class TermsConditionsWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_webview);
        setTitle(R.string.terms_n_conditions);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        // HttpUrl.get throws IllegalArgumentException for a malformed address, so TERMS_URL must
        // stay a full http or https URL.
        webView.loadUrl(HttpClientProvider.backendAddress(HttpUrl.get(TERMS_URL)).toString());
    }

    public static final String TERMS_URL = "https://be.backend.example/static/terms.html";
}
