package com.sollevik.dxfamousd.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The base of the app's screens. A screen started with a title under "KEY" shows it.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("KEY");
		if (title != null) {
			setTitle(title);
		}
	}
}
