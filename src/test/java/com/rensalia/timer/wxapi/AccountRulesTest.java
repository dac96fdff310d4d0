/*
 * Robolectric tests of the account rules. LoginActivity and DelUserActivity refuse to act until
 * their consent checkbox is ticked. HttpUtilXYPro.findUserBean copies the VIP fields into YYPaySDK
 * and reports when the session is taken offline. DelUserActivity reports a failure for an account
 * that is not registered. Requests answer asynchronously, so call and Await.until idle the main
 * looper until the listener or toast shows the result. UserServiceStandIn.start() runs before each
 * test.
 */
package com.rensalia.timer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xypro.UserServiceStandIn;

/** The rules the account jobs rest on: consent, findUserBean's branches, checkLogin. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * This is the context the assertions read YYPaySDK's flags from.
     */
    private final Context mContext = MyApp.getContext();

    @Before
    public void setUp() throws Exception {
        UserServiceStandIn.start();
    }

    /**
     * Hands request a listener that stores the answer's state, waits until that answer has
     * arrived, then asserts it equals expected. The one-element array lets the lambda write the
     * answer.
     */
    private static void call(java.util.function.Consumer<com.rensalia.timer.AD.OnBasicListener> request,
                             boolean expected) throws InterruptedException {
        Boolean[] answer = new Boolean[1];
        request.accept((state, result) -> answer[0] = state);
        Await.until(() -> answer[0] != null);
        assertEquals(expected, answer[0]);
    }

    @Test
    public void consentBoxIsRequiredBeforeLoginAndDeletion() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        login.findViewById(R.id.id_login_phone).performClick();
        assertEquals("请先勾选并阅读隐私政策后再登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        login.findViewById(R.id.id_login_wx).performClick();
        assertEquals("请先勾选并阅读隐私政策后再登录", ShadowToast.getTextOfLatestToast());
        // With the box unticked, neither click may lead to a permission request or a started
        // activity.
        assertNull(shadowOf(login).getLastRequestedPermission());
        assertNull(shadowOf(login).getNextStartedActivity());
        c.pause().stop().destroy();

        Activity del = Robolectric.buildActivity(DelUserActivity.class).setup().get();
        del.findViewById(R.id.bt_start).performClick();
        assertEquals("请先阅读并同意以上注销内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void findUserBeanSetsVipOnlyForThisSessionAndLogsOutWhenTakenElsewhere() throws Exception {
        HttpUtilXYPro http = HttpUtilXYPro.getInstance();
        boolean[] offline = new boolean[1];
        // Before regist, editUser answers false, so no account exists yet.
        call(l -> http.editUser("is_vip", "1", l), false);
        call(l -> http.regist("phone", l), true);

        // The account has no is_vip yet, so findUserBean succeeds but leaves VIP off.
        call(l -> http.findUserBean(l, isOff -> offline[0] = isOff), true);
        assertFalse(YYPaySDK.getVip(mContext));

        call(l -> http.editUser("is_vip", "1", l), true);
        call(l -> http.editUser("vip_end_time", "2099-12-31", l), true);
        call(l -> http.findUserBean(l, isOff -> offline[0] = isOff), true);
        assertTrue(YYPaySDK.getVip(mContext));
        assertEquals("2099-12-31", YYPaySDK.getOffTime(mContext));
        assertFalse(offline[0]);

        // Writing a different last_dev makes the account look in use elsewhere. findUserBean then
        // reports offline and clears both the VIP and the registered flags.
        call(l -> http.editUser("last_dev", "another-device-session", l), true);
        call(l -> http.findUserBean(l, isOff -> offline[0] = isOff), true);
        assertTrue(offline[0]);
        assertFalse(YYPaySDK.getVip(mContext));
        assertFalse(YYPaySDK.getUserHasRegist(mContext));
    }

    @Test
    public void deletionFailsForAnAccountTheServiceDoesNotKnow() throws Exception {
        Activity del = Robolectric.buildActivity(DelUserActivity.class).setup().get();
        ((android.widget.CheckBox) del.findViewById(R.id.id_checkbox)).setChecked(true);
        del.findViewById(R.id.bt_start).performClick();
        Await.until(() -> "注销失败,请检查手机网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
