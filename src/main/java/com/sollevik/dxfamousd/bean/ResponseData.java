package com.sollevik.dxfamousd.bean;

import java.util.ArrayList;

/**
 * A reply of the backend: resultcode "200" on success, and the requested values.
 */
public class ResponseData {
	private String resultcode;
	private Resultvalue resultvalue;

	public String getResultcode() {
		return resultcode;
	}

	public Resultvalue getResultvalue() {
		return resultvalue;
	}

	public static class Resultvalue {
		private String number;
		private ArrayList<Category> category;

		public String getNumber() {
			return number;
		}

		public ArrayList<Category> getCategory() {
			return category;
		}
	}
}
