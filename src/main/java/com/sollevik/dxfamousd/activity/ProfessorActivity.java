package com.sollevik.dxfamousd.activity;

/**
 * The experts page: shows its title.
 */
public class ProfessorActivity extends BaseActivity {
}
