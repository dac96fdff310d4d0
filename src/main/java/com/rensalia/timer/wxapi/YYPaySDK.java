/*
 * Holds the login and VIP state in the SharedPreferences file named by SP, each value behind a
 * static setter and getter pair, plus the single lazily built WeChat API used by loginWx and
 * WXEntryActivity. checkLogin gates screens on the registration flag, and loginOut resets every
 * stored key. Static helpers also build session ids, order ids and random strings, and
 * showSureDialog offers a confirm dialog.
 */
package com.rensalia.timer.wxapi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.Util.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;
import java.util.UUID;

/**
 * The account and VIP state of this app: login (registration with the user service), login by
 * WeChat, session id, wx id and image, VIP and its end time, kept in preferences. VIP is off
 * until the user service's answer (HttpUtilXYPro.findUserBean) sets it.
 */
public class YYPaySDK {
    /**
     * Used both to create the WeChat API and to register the app with it.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Every getter and setter below reads and writes this one preferences file.
     */
    private static final String SP = "YYPaySDK_1";

    private static final YYPaySDK ourInstance = new YYPaySDK();
    /**
     * Null until getApi first runs; from then on the same instance is returned.
     */
    private IWXAPI mApi;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    /**
     * Not logged in: opens LoginActivity and answers true; logged in: false.
     */
    public boolean checkLogin(Context context) {
        if (!getUserHasRegist(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            // true tells the caller the user was sent to log in and it should stop.
            return true;
        }
        return false;
    }

    public void loginOut() {
        Context context = MyApp.getContext();
        // Resets all seven keys to the same values the getters answer when a key is absent, so
        // afterwards the app reads as never logged in.
        setUserHasRegist(context, false);
        setSessionID(context, "");
        setVip(context, false);
        setOffTime(context, "");
        setLoginByWx(context, false);
        setWxID(context, "");
        setWxImg(context, "");
    }

    public IWXAPI getApi() {
        if (mApi == null) {
            // The true argument asks the SDK to check the app signature; registerApp runs only
            // along with creation, so once per process.
            mApi = WXAPIFactory.createWXAPI(MyApp.getContext(), WX_APP_ID, true);
            mApi.registerApp(WX_APP_ID);
        }
        return mApi;
    }

    /**
     * Asks WeChat to log in; its answer arrives in WXEntryActivity.
     */
    public void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for access to the user's profile, and state is a fresh
        // 16-character random string sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = getRandomString(16);
        getApi().sendReq(req);
    }

    /**
     * A two-button dialog: cancelText answers false, sureText answers true.
     */
    public void showSureDialog(Context context, boolean cancelable, String title, String msg,
                               boolean showCancel, boolean showSure, String cancelText, String sureText,
                               final OnResultClickListener onResultClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable);
        // Each button is added only when its flag is set, and the listener, which may be null, is
        // skipped on tap.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        }
        // AlertDialog dismisses itself after either button is tapped.
        builder.show();
    }

    public interface OnResultClickListener {
        void result(boolean type);
    }

    public static String createSessionID() {
        // A UUID string is 36 characters with four dashes, so the id is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String createWxPayID() {
        // Prefix, current millis, then six random characters: at millis 1234567890123 with random
        // "aB3xY9" the id is wx1234567890123aB3xY9; the Alipay id below uses zfb the same way.
        return "wx" + System.currentTimeMillis() + getRandomString(6);
    }

    public static String createZfbPayID() {
        return "zfb" + System.currentTimeMillis() + getRandomString(6);
    }

    public static String getCurrentTime() {
        return TimeUtils.getCurrentTime();
    }

    public static String getRandomString(int length) {
        // 62 characters; each position is drawn independently from a new Random, and a length of 0
        // or less yields an empty string.
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static void setVip(Context context, boolean vip) {
        // commit writes synchronously and returns a success flag, which is ignored here; every
        // setter below does the same.
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean("setVip", vip).commit();
    }

    public static boolean getVip(Context context) {
        // Defaults to false, so VIP stays off until setVip(true) is stored.
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean("setVip", false);
    }

    public static void setOffTime(Context context, String offTime) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("setOffTime", offTime).commit();
    }

    public static String getOffTime(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString("setOffTime", "");
    }

    public static void setUserHasRegist(Context context, boolean hasRegist) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", hasRegist).commit();
    }

    public static boolean getUserHasRegist(Context context) {
        // Defaults to false, so a fresh install counts as not logged in and checkLogin sends it to
        // LoginActivity.
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }

    public static void setLoginByWx(Context context, boolean loginByWx) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean("setLoginByWx", loginByWx).commit();
    }

    public static boolean getLoginByWx(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean("setLoginByWx", false);
    }

    public static void setSessionID(Context context, String sessionID) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("setSessionID", sessionID).commit();
    }

    public static String getSessionID(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString("setSessionID", "");
    }

    public static void setWxID(Context context, String wxID) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("setWxID", wxID).commit();
    }

    public static String getWxID(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString("setWxID", "");
    }

    public static void setWxImg(Context context, String wxImg) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("setWxImg", wxImg).commit();
    }

    public static String getWxImg(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString("setWxImg", "");
    }
}
