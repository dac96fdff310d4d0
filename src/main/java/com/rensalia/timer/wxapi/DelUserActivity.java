/*
 * Runs account cancellation. The user must tick the agreement checkbox; the start button then
 * shows a loading dialog and calls HttpUtilXYPro's findUserBean. On success the screen calls
 * PhoneUtil.DelIMEIOld, logs out of YYPaySDK and offers a choice between ending the app and
 * leaving for the system settings page. On failure it shows a network error toast. The title-bar
 * back button simply closes the screen.
 */
package com.rensalia.timer.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.AD.OnBasicListener;
import com.rensalia.timer.R;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class DelUserActivity extends AppCompatActivity implements View.OnClickListener {

    CheckBox mIdCheckbox;
    TitleBarView mIdTitleBar;
    TextView mBtStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_del_user);

        // Must come first, since it assigns mIdTitleBar, which the next statement uses.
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
        mIdCheckbox = findViewById(R.id.id_checkbox);
        mBtStart = findViewById(R.id.bt_start);
        mBtStart.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_start:
                // The checkbox is the only gate; while it is unticked, no request is sent and no
                // loading dialog appears.
                if (!mIdCheckbox.isChecked()){
                    ToastUtil.err("请先阅读并同意以上注销内容");
                    return;
                }
                LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, false, "注销中……");
                HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                    @Override
                    public void result(boolean result, String body) {
                        // Hidden before branching, so the dialog is dismissed on both the success
                        // and the failure path.
                        LoadingDialog.hidden();
                        if (result){
                            ToastUtil.success("账号已注销,请卸载APP即可！");
                            // Cleanup and logout run before the choice dialog, so they take effect
                            // whichever option the user then picks.
                            PhoneUtil.DelIMEIOld(MyApp.getContext());
                            YYPaySDK.getInstance().loginOut(); //退出登录
                            YYPaySDK.getInstance().showSureDialog(DelUserActivity.this, false,
                                    "温馨提示", "账号已注销，请选择一个操作",
                                    true, true,"卸载应用", "退出APP",
                                    new YYPaySDK.OnResultClickListener() {
                                        @Override
                                        public void result(boolean type) {
                                            // true ends the whole app through MyApp; any other
                                            // answer closes this screen and opens this package's
                                            // settings page.
                                            if (type){
                                                MyApp.getInstance().exit();
                                            }else {
                                                finish(); // 退出当前界面
                                                YYPerUtils.gotoSettingByPackName(
                                                        DelUserActivity.this,getPackageName()); // 去卸载
                                            }
                                        }
                                    });
                        }else {
                            ToastUtil.err("注销失败,请检查手机网络");
                        }
                    }
                }, new HttpUtilXYPro.OnOffLine() {
                    // The offline callback is empty, so this screen takes no action when it fires.
                    @Override
                    public void result(boolean onoff) {

                    }
                });
                break;
        }
    }
}
