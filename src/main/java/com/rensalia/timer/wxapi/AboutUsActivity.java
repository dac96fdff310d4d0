/*
 * Shows an about screen whose title-bar back button closes it and whose two text links each open
 * WebViewActivity on a page under ADSDK.HOST. What that screen shows is passed only through the
 * "title" and "url" intent extras built in onClick.
 */
package com.rensalia.timer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.Activity.WebViewActivity;
import com.rensalia.timer.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdPrivate;
    TextView mIdServer;
    /**
     * Reused across clicks; each tap on a link replaces it with a fresh intent before starting the
     * activity.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_about_us);

        // Must run before the listener is attached below, because it is what assigns mIdTitleBar.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdPrivate = findViewById(R.id.id_private);
        mIdServer = findViewById(R.id.id_server);
        mIdPrivate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Both links append a fixed path to the shared host string, so changing ADSDK.HOST
                // moves both pages at once.
                mIntent.putExtra("url", ADSDK.HOST+ "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
        }
    }
}
