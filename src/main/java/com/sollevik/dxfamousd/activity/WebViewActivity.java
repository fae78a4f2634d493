package com.sollevik.dxfamousd.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page handed over under "link".
 */
public class WebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("link"));
	}
}
