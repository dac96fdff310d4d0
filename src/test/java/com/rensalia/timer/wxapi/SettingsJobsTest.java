/*
 * Robolectric tests that walk MainActivity's settings tab and the account screens it leads to:
 * phone and WeChat login, the help dialog, web pages, account deletion and both payment buttons.
 * HttpUtilXYPro requests answer asynchronously and are awaited through Await.until. Activities
 * built through open, and MainActivity added by hand, are kept in mControllers so tearDown
 * destroys them after each test. closeAll does the same mid-test and empties the list. Started
 * screens are checked as Intents read with next, not launched.
 */
package com.rensalia.timer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Activity.MainActivity;
import com.rensalia.timer.Activity.WebViewActivity;
import com.rensalia.timer.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xypro.UserServiceStandIn;

/** The settings tab and the account screens it opens, against the user service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Holds the controllers of activities a test built, which tearDown destroys in insertion
     * order.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        UserServiceStandIn.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : mControllers) c.pause().stop().destroy(); // LoginActivity leaves EventBus
    }

    /**
     * Builds cls with the given Intent (null for none), runs it through setup, and records its
     * controller for teardown.
     */
    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(c);
        return c.get();
    }

    /**
     * Clearing after tearDown keeps the After method from destroying the same controllers a second
     * time.
     */
    private void closeAll() {
        tearDown();
        mControllers.clear();
    }

    /**
     * Each call takes the next started Intent off the shadow, so two calls in a row see two
     * different starts. It returns null when nothing was started.
     */
    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void j14_settingsTabShowsStateAndOpensItsScreens() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mControllers.add(c);
        MainActivity main = c.get();
        main.findViewById(R.id.id_setting).performClick();
        // Idling runs the work posted after the tab click, so the login and VIP labels are set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未登录，点击登录", ((TextView) main.findViewById(R.id.id_login_state)).getText().toString());
        assertEquals("未开通", ((TextView) main.findViewById(R.id.id_vip_state)).getText().toString());
        main.findViewById(R.id.id_vip).performClick(); // checkLogin first: not logged in
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.id_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // The registered flag is set directly, and pause/resume makes the tab read it again. That
        // changes the login label and sends the VIP button to PayVIPActivity instead of
        // LoginActivity.
        YYPaySDK.setUserHasRegist(MyApp.getContext(), true);
        c.pause().resume();
        assertEquals("已登录（本机）", ((TextView) main.findViewById(R.id.id_login_state)).getText().toString());
        main.findViewById(R.id.id_vip).performClick();
        assertEquals(PayVIPActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.id_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.id_del_user).performClick();
        assertEquals(DelUserActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void j15_loginOnThisDeviceWeChatAndHelp() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // Clicking the layout around the checkbox ticks consent; the second login below uses
        // setChecked instead.
        login.findViewById(R.id.id_checkbox_layout).performClick();
        login.findViewById(R.id.id_login_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric grants nothing by itself, so the test feeds a granted result back with the
        // request's own code, and the phone login continues.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Await.until(() -> "登录本机成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isFinishing());
        assertTrue(YYPaySDK.getUserHasRegist(MyApp.getContext()));
        // The first LoginActivity has finished; closeAll destroys it before a second one is
        // opened.
        closeAll();

        login = open(LoginActivity.class, null);
        ((android.widget.CheckBox) login.findViewById(R.id.id_checkbox)).setChecked(true);
        login.findViewById(R.id.id_login_wx).performClick();
        // With WeChat not installed under Robolectric, the button shows a toast and starts a
        // market Intent for the WeChat package.
        assertEquals("请先下载安装微信！", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.tencent.mm", next(login).getDataString());

        login.findViewById(R.id.login_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog shows its VIP part, and the second child of its bottom bar dismisses it.
        assertEquals(View.VISIBLE, help.findViewById(R.id.id_hide_vip_help).getVisibility());
        ((ViewGroup) help.findViewById(R.id.id_my_buttomview)).getChildAt(1).performClick();
        assertFalse(help.isShowing());

        // WeChat's answer, as the WeChat SDK hands it to WXEntryActivity, logs in by WeChat.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        // Only openId is set on the response; onResp carries it into YYPaySDK as the WeChat id and
        // marks the login as by WeChat.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.openId = "wx-open-id";
        entry.onResp(resp);
        Await.until(() -> "微信登录成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx-open-id", YYPaySDK.getWxID(MyApp.getContext()));
        assertTrue(YYPaySDK.getLoginByWx(MyApp.getContext()));
    }

    @Test
    public void j16_j17_pagesOpenInWebViewAndAboutCloses() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.d_private).performClick();
        // The Intent LoginActivity started is handed on, so WebViewActivity gets the same kind of
        // title and url extras that the about screen's Intent is checked for below.
        WebViewActivity web = open(WebViewActivity.class, next(login));
        // Child 0 of the title bar is the back control and child 1 is the title text.
        assertEquals("《隐私政策》", ((TextView) ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl().endsWith("/private.html"));
        ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(web.isFinishing());

        AboutUsActivity about = open(AboutUsActivity.class, null);
        about.findViewById(R.id.id_server).performClick();
        Intent page = next(about);
        assertEquals("《服务协议》", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/server.html"));
        ((ViewGroup) about.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void j18_deleteAccountLogsOutAndOffersUninstall() throws Exception {
        // Registering first gives the service an account to delete. done turns true only on a
        // successful answer.
        boolean[] done = new boolean[1];
        HttpUtilXYPro.getInstance().regist("phone", (state, result) -> done[0] = state);
        Await.until(() -> done[0]);
        // The device id is kept so the test can show that deletion replaces it.
        String devId = PhoneUtil.getIMEI(MyApp.getContext());

        DelUserActivity del = open(DelUserActivity.class, null);
        ((android.widget.CheckBox) del.findViewById(R.id.id_checkbox)).setChecked(true);
        del.findViewById(R.id.bt_start).performClick();
        Await.until(() -> "账号已注销,请卸载APP即可！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(YYPaySDK.getUserHasRegist(MyApp.getContext()));
        assertFalse(devId.equals(PhoneUtil.getIMEI(MyApp.getContext())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出APP", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button starts the app's details settings page, read back through next, and
        // finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 卸载应用
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = next(del);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.rensalia.timer", settings.getDataString());
        assertTrue(del.isFinishing());
    }

    @Test
    public void j19_bothPaymentsAnswerUnpaidAndVipStaysOff() throws Exception {
        PayVIPActivity pay = open(PayVIPActivity.class, null);
        pay.findViewById(R.id.id_wx_pay).performClick();
        // Both buttons get an unpaid answer, WeChat's as is and id_zfb_pay's behind a failure
        // prefix, so VIP and its label stay off.
        Await.until(() -> "订单未支付：此服务不受理付款".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.id_zfb_pay).performClick();
        Await.until(() -> "支付失败：订单未支付：此服务不受理付款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(YYPaySDK.getVip(MyApp.getContext()));
        assertEquals("您还不是会员", ((TextView) pay.findViewById(R.id.id_vip_state)).getText().toString());
    }
}
