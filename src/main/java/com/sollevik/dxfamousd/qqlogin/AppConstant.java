package com.sollevik.dxfamousd.qqlogin;

public class AppConstant {
	/** The app's QQ app id. */
	public static final String APP_ID = "YOUR_QQ_APP_ID";
}
