package com.sollevik.dxfamousd.activity;

/**
 * The second cause page: shows its title.
 */
public class ReasonActivity1 extends BaseActivity {
}
