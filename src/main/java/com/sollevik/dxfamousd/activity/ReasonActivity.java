package com.sollevik.dxfamousd.activity;

/**
 * The first cause page: shows its title.
 */
public class ReasonActivity extends BaseActivity {
}
