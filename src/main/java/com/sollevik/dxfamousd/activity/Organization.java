package com.sollevik.dxfamousd.activity;

/**
 * The hospital page: shows its title.
 */
public class Organization extends BaseActivity {
}
