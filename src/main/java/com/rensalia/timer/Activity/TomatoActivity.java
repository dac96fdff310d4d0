package com.rensalia.timer.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rensalia.timer.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Locale;

/**
 * Tomato clock: shows the title and counts the extra "time" (minutes) down to zero, one step a
 * second. Leaving the screen stops the count.
 */
public class TomatoActivity extends AppCompatActivity {

    private TitleBarView mIdTitleBar;
    private TextView mIdTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLeftSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeftSeconds--;
            showLeft();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomato);
        initView();
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mLeftSeconds = Long.parseLong(getIntent().getStringExtra("time")) * 60;
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        showLeft();
    }

    /**
     * Shows the time left as mm:ss and waits a second for the next step; at zero it stops.
     */
    private void showLeft() {
        if (mLeftSeconds <= 0) {
            mIdTime.setText("时间到！");
            return;
        }
        mIdTime.setText(String.format(Locale.getDefault(), "%02d:%02d", mLeftSeconds / 60, mLeftSeconds % 60));
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTick);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTime = findViewById(R.id.id_time);
    }
}
