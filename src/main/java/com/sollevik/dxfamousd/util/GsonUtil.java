/*
 * Turns JSON text into an instance of the given class through one shared Gson.
 */
package com.sollevik.dxfamousd.util;

import com.google.gson.Gson;

public class GsonUtil {
	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
