/*
 * Shows the account state on the settings tab and routes each row's tap: login goes through
 * YYPaySDK.checkLogin, the VIP row needs a login first, and the other two rows open their screens.
 * All state comes from YYPaySDK's preferences, read through mContext, which onAttach sets.
 */
package com.rensalia.timer.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.timer.R;
import com.rensalia.timer.Util.ActivityUtil;

/**
 * The settings tab: login and VIP state from YYPaySDK, and the rows to login, VIP purchase,
 * about us and account deletion. The state redraws each time the tab shows.
 */
public class PaySettingFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private LinearLayout mIdLogin;
    private TextView mIdLoginState;
    private LinearLayout mIdVip;
    private TextView mIdVipState;
    private LinearLayout mIdAbout;
    private LinearLayout mIdDelUser;

    /**
     * Kept so the system can re-create the fragment; onAttach then supplies the context.
     */
    public PaySettingFragment() {

    }

    public PaySettingFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any context given to the constructor with the host, so mContext is set on
        // either construction path.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes in the XML are ignored.
        View view = inflater.inflate(R.layout.fragment_pay_setting, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume, so a login or purchase made on another screen shows on return.
        showState();
    }

    private void initView(View view) {
        mIdLogin = view.findViewById(R.id.id_login);
        mIdLoginState = view.findViewById(R.id.id_login_state);
        mIdVip = view.findViewById(R.id.id_vip);
        mIdVipState = view.findViewById(R.id.id_vip_state);
        mIdAbout = view.findViewById(R.id.id_about);
        mIdDelUser = view.findViewById(R.id.id_del_user);
        mIdLogin.setOnClickListener(this);
        mIdVip.setOnClickListener(this);
        mIdAbout.setOnClickListener(this);
        mIdDelUser.setOnClickListener(this);
    }

    private void showState() {
        if (YYPaySDK.getUserHasRegist(mContext)) {
            mIdLoginState.setText(YYPaySDK.getLoginByWx(mContext) ? "已登录（微信）" : "已登录（本机）");
        } else {
            mIdLoginState.setText("未登录，点击登录");
        }
        if (YYPaySDK.getVip(mContext)) {
            mIdVipState.setText("已开通，到期：" + YYPaySDK.getOffTime(mContext));
        } else {
            mIdVipState.setText("未开通");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_login:
                // Opens LoginActivity when not registered and does nothing otherwise; its answer
                // is not needed here.
                YYPaySDK.getInstance().checkLogin(mContext);
                break;
            case R.id.id_vip:
                // true means it has just opened LoginActivity, so the VIP screen waits until the
                // user is logged in.
                if (YYPaySDK.getInstance().checkLogin(mContext))
                    return;
                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                break;
            case R.id.id_about:
                ActivityUtil.skipActivity(mContext, AboutUsActivity.class);
                break;
            case R.id.id_del_user:
                ActivityUtil.skipActivity(mContext, DelUserActivity.class);
                break;
        }
    }
}
