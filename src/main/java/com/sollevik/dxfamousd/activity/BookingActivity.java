package com.sollevik.dxfamousd.activity;

/**
 * The booking page: shows its title.
 */
public class BookingActivity extends BaseActivity {
}
