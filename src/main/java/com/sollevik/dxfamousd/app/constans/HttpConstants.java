package com.sollevik.dxfamousd.app.constans;

/**
 * The backend's addresses. Here the backend is stubs/backend/BackendServer.java on this machine.
 */
public class HttpConstants {
	public static final String host = "http://localhost:18080/";
	/** The booking count. */
	public static final String numbers = host + "numbers";
	/** Counts one more booking. */
	public static final String number2 = host + "number2";
	/** The category list. */
	public static final String category = host + "category";
}
