/*
 * Hosts the app's main page: on creation it inflates activity_main and loads the fixed home
 * address into the web view with id web.
 */
package com.brirerex.android.webxsw;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * app主页
 */
public class MainAct extends Activity {

	private WebView mweb;
	
	private String httphome = "http://www.site.example/";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mweb = findViewById(R.id.web);
		mweb.loadUrl(httphome);
	}
}
