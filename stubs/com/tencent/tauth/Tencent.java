/*
 * Stand-in for the QQ SDK's Tencent, a sign-in service that can't be had here. No real sign-in and
 * no network: login reports a completed login to its listener at once; logout ends it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Tencent {
	private boolean loggedIn;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		loggedIn = true;
		listener.onComplete(new JSONObject());
	}

	public void logout(Context context) {
		loggedIn = false;
	}
}
