package com.rensalia.timer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The setting page of the icon list screens TimerBaseSetActivity003-007. The back button closes it.
 */
public class TimerBaseSetActivity002 extends Activity implements View.OnClickListener {

    private ImageView mIdBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_yy_user_002);
        initView();
    }

    private void initView() {
        mIdBack = findViewById(R.id.id_back);
        mIdBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
