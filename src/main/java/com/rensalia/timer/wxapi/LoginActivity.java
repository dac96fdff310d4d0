/*
 * Runs a login screen that offers a wx login and a local-device login, plus links to the privacy
 * and service pages, with both logins blocked until the agreement checkbox is ticked. Both logins
 * finish through EventBus subscribers in this class: the local route posts a LoginDevSuccessBean
 * itself once storage permission is granted, and a LoginWxSuccessBean is handled by the matching
 * subscriber. Each subscriber records the login type, shows a loading dialog, calls HttpUtilXYPro
 * regist with "wx" or "phone", and closes the screen on success. Events are only received between
 * registration in onCreate and unregistration in onDestroy.
 */
package com.rensalia.timer.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.AD.OnBasicListener;
import com.rensalia.timer.Activity.BaseActivity;
import com.rensalia.timer.Activity.WebViewActivity;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.DataUtil;
import com.rensalia.timer.Util.LayoutDialogUtil;
import com.rensalia.timer.Util.StateBarUtil;
import com.rensalia.timer.wxapi.Bean.LoginDevSuccessBean;
import com.rensalia.timer.wxapi.Bean.LoginWxSuccessBean;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.MyButtomView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    LinearLayout mIdRemain;
    ImageView mIdBack;
    LinearLayout mIdLoginWx;
    LinearLayout mIdLoginPhone;
    CheckBox mIdCheckbox;
    TextView mDServer;
    TextView mDPrivate;
    LinearLayout mIdCheckboxLayout;
    /**
     * Reused by both policy-link cases in onClick; it only holds the last intent that was
     * launched.
     */
    private Intent mIntent;
    private ImageView mLoginHelp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_login);
        // Must follow setContentView, because every findViewById in initView searches the layout
        // set there.
        initView();
        StateBarUtil.immersive(this);
        // Relies on initView having already assigned mIdRemain, which gets the status bar padding.
        StateBarUtil.setPadding(this,mIdRemain);
        // 更改成灰色 -> 黑色
        if (Build.VERSION.SDK_INT>=23){
            // LIGHT_STATUS_BAR needs API 23, which is why the version check is there; it draws
            // dark status bar icons, and LAYOUT_FULLSCREEN lets the layout extend under the bar.
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the dialog and toast calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean loginSuccess) {
        //记录是否微信登录
        YYPaySDK.setLoginByWx(MyApp.getContext(),true);
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER,true,"登录中……");
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean state, String result) {
                // The loader is hidden before either branch, so it is gone whatever the outcome;
                // on failure a fixed message is shown and the screen stays open for another try.
                LoadingDialog.hidden();

                if (state) {
                    finish();
                    ToastUtil.success("微信登录成功！");

                } else {
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean loginDevSuccessBean) {
        //记录是否微信登录
        YYPaySDK.setLoginByWx(MyApp.getContext(),false);
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER,true,"登录中……");
        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
            @Override
            public void result(boolean state, String result) {
                LoadingDialog.hidden();

                if (state) {
                    ToastUtil.success("登录本机成功！");
                    finish();
                } else {
                    // Unlike the wx path, a failed local login shows the result text from the
                    // callback as the error message.
                    ToastUtil.err(result);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        mIdRemain = findViewById(R.id.id_remain);
        mIdBack = findViewById(R.id.id_back);
        mIdLoginWx = findViewById(R.id.id_login_wx);
        mIdLoginPhone = findViewById(R.id.id_login_phone);
        mIdCheckbox = findViewById(R.id.id_checkbox);
        mDServer = findViewById(R.id.d_server);
        mDPrivate = findViewById(R.id.d_private);
        mIdCheckboxLayout = findViewById(R.id.id_checkbox_layout);
        mIdBack.setOnClickListener(this);
        mIdLoginWx.setOnClickListener(this);
        mIdLoginPhone.setOnClickListener(this);
        mIdCheckbox.setOnClickListener(this);
        mDServer.setOnClickListener(this);
        mDPrivate.setOnClickListener(this);
        mIdCheckboxLayout.setOnClickListener(this);
        mLoginHelp = findViewById(R.id.login_help);
        mLoginHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listener set in initView routes here; a view with no case, such as the checkbox
        // itself, falls through and keeps its default behaviour.
        switch (v.getId()) {
            case R.id.d_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // The page URL is ADSDK.HOST plus a fixed path, passed with a title for
                // WebViewActivity to show.
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.d_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_back:
                finish();
                break;
            case R.id.id_checkbox_layout:
                // Flipping the state here makes the whole row act as the checkbox's tap target.
                if (mIdCheckbox.isChecked()) {
                    mIdCheckbox.setChecked(false);
                }else {
                    mIdCheckbox.setChecked(true);

                }
                break;
            case R.id.id_login_phone:
                // Both login cases stop here until the agreement is ticked, so no permission
                // prompt or login starts before that.
                if (!mIdCheckbox.isChecked()) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                // The text is the reason shown for the storage request; if the result is false
                // nothing more happens and the user stays on this screen.
                YYPerUtils.sd(LoginActivity.this, "本机登录需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isOpen, String message) {
                        if (isOpen) {
                            //申请成功啦 您可以开始正常使用你的功能啦
                            DataUtil.setUserID(MyApp.getContext(),"");
                            // Posting on the default bus hands off to this class's
                            // LoginDevSuccessBean subscriber, which does the registration; the
                            // user ID has just been set to empty.
                            EventBus.getDefault().post(new LoginDevSuccessBean(true));

                        }
                    }
                });
                break;
            case R.id.id_login_wx:
                if (!mIdCheckbox.isChecked()) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                // When the package is missing, the user gets a warning and its store page instead
                // of a login attempt.
                if (!hasInstallWx(this)){
                    ToastUtil.warning("请先下载安装微信！");
                    openAPPByMark(this, "com.tencent.mm");
                    return;
                }
                // Does not wait for a result here; the success handling in this class is the
                // LoginWxSuccessBean subscriber.
                YYPaySDK.getInstance().loginWx();
                break;
            case R.id.login_help:
                //登录帮助弹窗
                Dialog helpDialog = LayoutDialogUtil.createBottomDialog(this, R.layout.http_dialog_buttom_vip_help);
                LinearLayout idHideVipHelp = helpDialog.findViewById(R.id.id_hide_vip_help);
                // The help section is hidden only when ADSDK.mIsInReview is true.
                if (ADSDK.mIsInReview) {
                    idHideVipHelp.setVisibility(View.GONE);
                }else {
                    idHideVipHelp.setVisibility(View.VISIBLE);
                }
                MyButtomView myButtomView = helpDialog.findViewById(R.id.id_my_buttomview);
                // Both buttons only dismiss the dialog; neither changes any login state.
                myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        helpDialog.dismiss();

                    }

                    @Override
                    public void onSureClick(View view) {
                        helpDialog.dismiss();

                    }
                });

                break;
        }
    }

    //判断是否安装微信
    public boolean hasInstallWx(Context mContext) {
        // Looks through the installed packages with flags 0 and returns true at the first exact
        // name match; a null list or no match gives false.
        PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public  void openAPPByMark(Context context, String appPackage) {
        try {
            // A market: URI asks a store app to open the details page; any exception, for example
            // when nothing handles the URI, is printed and dropped, so the user only sees the
            // earlier warning.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
