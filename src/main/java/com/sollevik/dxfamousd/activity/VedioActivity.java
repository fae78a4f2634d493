package com.sollevik.dxfamousd.activity;

/**
 * The video page: shows its title.
 */
public class VedioActivity extends BaseActivity {
}
