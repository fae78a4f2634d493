/*
 * onCreate sets the static instance before it reads the settings. getContext gives null until
 * onCreate has run, and getProperty gives null for a key the file lacks.
 */
package com.sollevik.dxfamousd.application;

import android.app.Application;
import android.content.Context;

import com.sollevik.dxfamousd.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The app's Application. Loads the settings of res/raw/config.properties once and hands out the
 * running application.
 */
public class MyApplication extends Application {

	private static MyApplication context;
	private final Properties properties = new Properties();

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		try (InputStream in = getResources().openRawResource(R.raw.config)) {
			// Reads the file as UTF-8 rather than the ISO-8859-1 that Properties assumes for raw
			// streams, so non-Latin values survive.
			properties.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			// A missing or unreadable file stops the app's start.
			throw new IllegalStateException(e);
		}
	}

	public static Context getContext() {
		return context;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
