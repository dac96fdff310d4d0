/*
 * Hosts three tab screens in one frame, switched by a bottom navigation bar. setMenu creates each
 * fragment once and reuses that same instance on every tab change, replacing whatever the frame
 * holds. Selecting the timer item at the end of setMenu runs the listener, so the timer tab shows
 * first.
 */
package com.rensalia.timer.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.rensalia.timer.Fragment.CutDownFragment;
import com.rensalia.timer.Fragment.TimerFragment;
import com.rensalia.timer.R;
import com.rensalia.timer.wxapi.PaySettingFragment;

public class MainActivity extends AppCompatActivity {

    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;

    private TimerFragment timerFragment;
    private PaySettingFragment settingFragment;
    private CutDownFragment cutDownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        setMenu();
    }

    private void setMenu() {
        timerFragment = new TimerFragment(this);
        settingFragment = new PaySettingFragment(this);
        cutDownFragment = new CutDownFragment(this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_timer:
                        // commitAllowingStateLoss lets the switch go through even after the
                        // activity state was saved, at the cost that the change may be lost if the
                        // activity is recreated.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, timerFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_setting:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, settingFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_cutdown:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, cutDownFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true for every id, including ids the switch does not handle, marks the
                // tapped item as selected.
                return true;
            }
        });
        // Must come after the listener is set, or the first selection would put no fragment in the
        // frame.
        mNavigation.setSelectedItemId(R.id.id_timer);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }
}
