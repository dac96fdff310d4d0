/*
 * Offers one VIP level at a fixed price and starts a WeChat or Alipay order for it through
 * HttpUtilXYPro. The VIP state line reads YYPaySDK's stored flag and is redrawn on each resume and
 * after an Alipay answer; the WeChat call takes no callback, so its outcome shows when the screen
 * resumes.
 */
package com.rensalia.timer.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.AD.OnBasicListener;
import com.rensalia.timer.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * The VIP offer: WeChat or Alipay orders it through the user service (HttpUtilXYPro); the
 * service's answer is shown, and the VIP state is drawn from YYPaySDK.
 */
public class PayVIPActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These three values go unchanged to both payment calls.
     */
    private static final String VIP_LEVEL = "1";
    private static final String VIP_NAME = "永久会员";
    private static final String VIP_PRICE = "9.9";

    TitleBarView mIdTitleBar;
    TextView mIdVipState;
    TextView mIdVipOffer;
    TextView mIdWxPay;
    TextView mIdZfbPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        initView();
        // Only the back button acts; title and menu taps are ignored.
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
        // Reads 永久会员：9.9元 with the constants above.
        mIdVipOffer.setText(VIP_NAME + "：" + VIP_PRICE + "元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showVipState();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdVipState = findViewById(R.id.id_vip_state);
        mIdVipOffer = findViewById(R.id.id_vip_offer);
        mIdWxPay = findViewById(R.id.id_wx_pay);
        mIdZfbPay = findViewById(R.id.id_zfb_pay);
        mIdWxPay.setOnClickListener(this);
        mIdZfbPay.setOnClickListener(this);
    }

    private void showVipState() {
        // Uses the application context; the preference values are the same whichever context reads
        // them.
        if (YYPaySDK.getVip(MyApp.getContext())) {
            mIdVipState.setText("会员已开通，到期：" + YYPaySDK.getOffTime(MyApp.getContext()));
        } else {
            mIdVipState.setText("您还不是会员");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_wx_pay:
                HttpUtilXYPro.getInstance().wxPay(VIP_LEVEL, VIP_NAME, VIP_PRICE);
                break;
            case R.id.id_zfb_pay:
                HttpUtilXYPro.getInstance().zfbPay(VIP_LEVEL, VIP_NAME, VIP_PRICE, new OnBasicListener() {
                    @Override
                    public void result(boolean state, String result) {
                        // Runs whatever state and result are, so after a failed payment the
                        // unchanged state is simply drawn again.
                        showVipState();
                    }
                });
                break;
        }
    }
}
