package com.sollevik.dxfamousd.bean;

/**
 * One category: its name and the sort code that tells which page it opens.
 */
public class Category {
	private String sort;
	private String name;

	public String getSort() {
		return sort;
	}

	public String getName() {
		return name;
	}
}
