/*
 * Asks ADSDK to show a splash ad on this screen. When ADSDK calls back, it opens MainActivity and
 * finishes, whatever the flag says.
 */
package com.rensalia.timer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensalia.timer.AD.ADSDK;

/**
 * 启动页：先走开屏广告，广告结束（或不展示）后进入主页面
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isNeedPlayAd) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
