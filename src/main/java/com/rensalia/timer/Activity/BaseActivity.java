package com.rensalia.timer.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The screens' common base: a plain AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
