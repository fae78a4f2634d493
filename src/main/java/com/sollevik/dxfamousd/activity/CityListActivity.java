package com.sollevik.dxfamousd.activity;

/**
 * The city list page, started for a result.
 */
public class CityListActivity extends BaseActivity {
}
