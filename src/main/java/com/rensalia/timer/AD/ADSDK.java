/*
 * Fetches ad settings for this app from a remote service, stores them in SharedPreferences, and
 * launches a splash or reward-video activity from one of two ad SDKs. Callers use the single ADSDK
 * instance. They call init to start both SDKs with the stored app IDs, then showAD. showAD
 * downloads the settings, checks whether the current channel is flagged, applies the debug, VIP
 * and install-age gates, and starts an activity chosen by the stored ad type. freshAD refreshes
 * the stored settings without showing anything. Callers get results through OnADFinishListener,
 * and the static mOnADResultListener holds the callback for the ad activity that was just
 * launched.
 */
package com.rensalia.timer.AD;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.rensalia.timer.AD.GDT.GdtRewardVideoActivity;
import com.rensalia.timer.AD.GDT.GdtSplashActivity;
import com.rensalia.timer.AD.TouTiao.TTAdManagerHolder;
import com.rensalia.timer.AD.TouTiao.TTRewardVideoActivity;
import com.rensalia.timer.AD.TouTiao.TTSplashActivity;
import com.rensalia.timer.Util.DataUtil;
import com.rensalia.timer.Util.DebugUtil;
import com.rensalia.timer.Util.LogUtil;
import com.rensalia.timer.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告类
 * TT:穿山甲
 * GDT:广点通
 */
public class ADSDK {
    /**
     * Tag passed to LogUtil for every message logged in this class.
     */
    private static final String TAG = "ADSDK";
    /**
     * Guards init so the SDK setup runs at most once for this instance, which is the singleton.
     */
    private boolean mHasInitAD;
    /**
     * Holds the intent built by the latest adMethod call; it is set and used within that same
     * call.
     */
    private Intent mIntent;

    /**
     * HOST is built from this value when the class loads, so assigning appFlag later leaves HOST
     * unchanged.
     */
    public static String appFlag = "fengTimer";

    public static String HOST = "https://www.vendor.example/download/" + appFlag;

    //当前渠道，取自清单中的CHANNEL
    public static String nowChannel = getMetaDataValue(MyApp.getContext(), "CHANNEL");

    /**
     * The matching getT_ getters return these values only while nothing is stored under their
     * keys; showAD and freshAD overwrite the stored values with what the server sends.
     */
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";

    /**
     * These play the same role for the G_ getters as the T_ values above play for the T_ getters.
     */
    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID";

    //为true时当前渠道处于审核标记中，不展示广告
    public static boolean mIsInReview = false;

    /**
     * This also runs during class loading to set nowChannel. It returns "BG" when the context
     * or package lookup fails, when there is no metadata bundle, or when the value is missing,
     * empty or not a string.
     */
    public static String getMetaDataValue(Context context, String name) {
        // Starts at "BG" so that every failure path below falls through to the same result.
        String metaData = "BG";
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is required here; without it applicationInfo.metaData is not filled in
            // and the lookup would always give the default.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo.metaData) {
                // getString returns null for a missing key or a non-string value, and
                // TextUtils.isEmpty treats null like an empty string.
                String temp = applicationInfo.metaData.getString(name);
                if (!TextUtils.isEmpty(temp)) {
                    metaData = temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * Created eagerly during class initialisation, after nowChannel above has been computed, so
     * getInstance never returns null.
     */
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {

    }

    /**
     * These codes are compared with the ad type that setADType stored from the server's adtype
     * field; getADType falls back to ADTYPE_TT when nothing is stored.
     */
    private static final int ADTYPE_GDT = 0;
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;

    /**
     * 初始化穿山甲和广点通SDK
     */
    public void init(Context context) {
        // When the current channel is flagged, neither ad SDK is initialised. mIsInReview is only
        // changed by showAD.
        if (mIsInReview) {
            return;
        }
        if (mHasInitAD) {
            return;
        }
        // The flag is set before either SDK call, so an attempt that throws is not retried by
        // later init calls.
        mHasInitAD = true;

        // TT and GDT are set up in separate try blocks, so an exception from one does not stop the
        // other. The app ID is read from preferences, so a value stored by an earlier showAD or
        // freshAD takes the place of the static default.
        try {
            //字节跳动
            TTAdManagerHolder.init(context, ADSDK.getT_APPID(MyApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All GlobalSetting calls are made before initWithoutStart, and start is called last,
        // after the SDK has been initialised with the app ID.
        try {
            //广点通
            //不采集应用安装状态
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            //个人信息保护
            HashMap<String, Boolean> conversionCloakInfo = new HashMap<>();//构造转化优化保护信息开关集合
            conversionCloakInfo.put("hieib", false);
            GlobalSetting.setConvOptimizeInfo(conversionCloakInfo);
            Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<String, Boolean>();//构造允许读取的隐私信息开关集合
            agreeReadPrivacyInfo.put("mac_address", false);//设置不允许读取Mac Address
            agreeReadPrivacyInfo.put("android_id", false);//设置不允许读取Android ID
            agreeReadPrivacyInfo.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo);

            // The ID is read from the application's preferences through MyApp.getContext, whatever
            // context was passed to init.
            GDTAdSdk.initWithoutStart(context, ADSDK.getG_APPID(MyApp.getContext()));
//初始化后的处理
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                // Both start callbacks only log; init does not wait for them, and nothing in this
                // class depends on their outcome.
                @Override
                public void onStartSuccess() {
                    //启动成功
                    LogUtil.d(TAG, "gdt onStartSuccess");

                }

                @Override
                public void onStartFailed(Exception e) {
                    //启动失败
                    LogUtil.d(TAG, "gdt onStartFailed:" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取后台配置后展示广告
     */
    public void showAD(final Context context, boolean isSplash, final OnADFinishListener onADFinishListener) {

        // Without an available network the settings request is skipped entirely and the else
        // branch answers at once.
        if (isNetworkConnected(MyApp.getContext())) {

            //获取App的信息
            YYHttpSDK.getInstance().getAPPInfo(MyApp.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean isSuccess, String message, AppInfoBean appInfoBean) {
                    // Every failure path gives the same result as an empty tag string. A failed
                    // request or a null bean clears mIsInReview and shows ads using cached or
                    // default IDs.
                    if (isSuccess) {
                        if (appInfoBean != null) {
                            // The bean is kept in DataUtil so other code can read the latest
                            // server settings.
                            DataUtil.appInfoBean = appInfoBean;

                            // Each setter commits synchronously, so getters used later in this
                            // same flow already return the new values, such as getADType in
                            // adMethod and getT_APPID in the log line of showADIfAllowed.
                            ADSDK.setADType(MyApp.getContext(), appInfoBean.getAdtype());

                            ADSDK.setT_APPID(MyApp.getContext(), appInfoBean.getT_app_id());
                            ADSDK.setT_SPLASH_ID(MyApp.getContext(), appInfoBean.getT_splash_id());
                            ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(), appInfoBean.getT_reward_id01());
                            ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(), appInfoBean.getT_reward_id02());
                            ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(), appInfoBean.getT_reward_id03());
                            ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(), appInfoBean.getT_reward_id04());
                            ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(), appInfoBean.getT_reward_id05());

                            ADSDK.setG_APPID(MyApp.getContext(), appInfoBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(MyApp.getContext(), appInfoBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(), appInfoBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(), appInfoBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(), appInfoBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(), appInfoBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(), appInfoBean.getG_reward_id05());

                            //后台下发的各渠道审核标记拼接
                            String updateTags = appInfoBean.getUpdate_tag_hw() +
                                    appInfoBean.getUpdate_tag_mi() +
                                    appInfoBean.getUpdate_tag_vv() +
                                    appInfoBean.getUpdate_tag_op() +
                                    appInfoBean.getUpdate_tag_tt();
                            // Java string concatenation turns a null tag into the text "null", so
                            // the combined string is empty only when all five tags are empty
                            // strings.
                            LogUtil.d(TAG, "AD版本：" + updateTags);
                            // The tags are kept so that showADIfAllowed can look for "nodelay" on
                            // splash requests. freshAD refreshes this value as well.
                            mUpdateTags = updateTags;
                            try {
                                if (TextUtils.isEmpty(updateTags)) {
                                    mIsInReview = false;
                                    if (isSplash) {
                                        // For a splash, MyApp.initAD runs here before the
                                        // allowance checks, so it happens even when
                                        // showADIfAllowed then declines; adMethod calls it again
                                        // when an ad is launched.
                                        MyApp.getInstance().initAD();
                                    }
                                    showADIfAllowed(context, isSplash, onADFinishListener);
                                } else {
                                    // This is a substring test. For example, tags "MI" + "" + "" +
                                    // "" + "" combine to "MI", so channel "MI" is flagged and
                                    // "MI_2" is not; channel "HW" would also match combined tags
                                    // "HWMI".
                                    if (updateTags.contains(nowChannel)) {
                                        //当前渠道在审核标记中，不展示广告
                                        mIsInReview = true;
                                        // A flagged channel gets no initAD call and no ad; the
                                        // caller only receives false.
                                        if (onADFinishListener != null) {
                                            onADFinishListener.result(false);
                                        }
                                    } else {
                                        mIsInReview = false;
                                        if (isSplash) {
                                            MyApp.getInstance().initAD();
                                        }
                                        showADIfAllowed(context, isSplash, onADFinishListener);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtil.d(TAG, "应用查找错误：" + message);
                            mIsInReview = false;
                            if (isSplash) {
                                MyApp.getInstance().initAD();
                            }
                            showADIfAllowed(context, isSplash, onADFinishListener);
                        }
                    } else {
                        LogUtil.d(TAG, "应用查找错误：" + message);
                        mIsInReview = false;
                        if (isSplash) {
                            MyApp.getInstance().initAD();
                        }
                        showADIfAllowed(context, isSplash, onADFinishListener);
                    }

                }
            });
        } else {
            // Offline, MyApp.initAD still runs, but the caller is told that no ad will play.
            MyApp.getInstance().initAD();
            onADFinishListener.result(false);
        }
    }

    /**
     * Static and starts empty, so until a fetch succeeds no "nodelay" is found and splash ads
     * follow the install-age rule.
     */
    private static String mUpdateTags = "";

    //手机安装app到现在的小时数
    public int getInstallHour(Context context) {
        int hour = 0;
        try {
            // firstInstallTime is the epoch time in milliseconds of the first install of the
            // package, so app updates do not reset it.
            long installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;

            long passedTime = System.currentTimeMillis() - installTime;
            // This converts milliseconds to whole hours, truncated. For example, 5,400,000 ms
            // becomes 1 and 3,599,999 ms becomes 0. If the package lookup fails, the result is 0.
            hour = (int) (passedTime / 60 / 60 / 1000);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * 主动更新一下AD数据
     */
    public void freshAD(final Context context, final OnADFinishListener onADFinishListener) {
        // freshAD stores the same settings as showAD, but it never changes mIsInReview, calls
        // initAD or launches an ad.
        if (isNetworkConnected(MyApp.getContext())) {
            //获取App的信息
            YYHttpSDK.getInstance().getAPPInfo(MyApp.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean isSuccess, String message, AppInfoBean appInfoBean) {
                    if (isSuccess) {
                        if (appInfoBean != null) {
                            // The bean and every ID are persisted exactly as in showAD, so a later
                            // showAD or init reads these values even if its own request fails.
                            DataUtil.appInfoBean = appInfoBean;

                            ADSDK.setADType(MyApp.getContext(), appInfoBean.getAdtype());

                            setT_APPID(MyApp.getContext(), appInfoBean.getT_app_id());
                            setT_SPLASH_ID(MyApp.getContext(), appInfoBean.getT_splash_id());
                            setT_REWARD_VIDEO_ID1(MyApp.getContext(), appInfoBean.getT_reward_id01());
                            setT_REWARD_VIDEO_ID2(MyApp.getContext(), appInfoBean.getT_reward_id02());
                            setT_REWARD_VIDEO_ID3(MyApp.getContext(), appInfoBean.getT_reward_id03());
                            setT_REWARD_VIDEO_ID4(MyApp.getContext(), appInfoBean.getT_reward_id04());
                            setT_REWARD_VIDEO_ID5(MyApp.getContext(), appInfoBean.getT_reward_id05());

                            ADSDK.setG_APPID(MyApp.getContext(), appInfoBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(MyApp.getContext(), appInfoBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(), appInfoBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(), appInfoBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(), appInfoBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(), appInfoBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(), appInfoBean.getG_reward_id05());

                            String updateTags = appInfoBean.getUpdate_tag_hw() +
                                    appInfoBean.getUpdate_tag_mi() +
                                    appInfoBean.getUpdate_tag_vv() +
                                    appInfoBean.getUpdate_tag_op() +
                                    appInfoBean.getUpdate_tag_tt();
                            LogUtil.d(TAG, "AD版本：" + updateTags);
                            mUpdateTags = updateTags;

                            // Only a successful response that carries a bean reports true; a
                            // failed request, a null bean and no network all report false, and the
                            // listener is null-checked on each path.
                            if (onADFinishListener != null) {
                                onADFinishListener.result(true);
                            }
                        } else {
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    } else {
                        if (onADFinishListener != null) {
                            onADFinishListener.result(false);
                        }
                    }

                }
            });
        } else {
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        }
    }

    //判断是否有网络连接
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns isAvailable of the active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    private void showADIfAllowed(Context context, boolean isSplash, final OnADFinishListener onADFinishListener) {
        // When DebugUtil reports a debug build or YYPaySDK reports VIP, no activity is launched
        // and the caller receives false.
        if (DebugUtil.isDebugVersion(MyApp.getContext()) || YYPaySDK.getVip(MyApp.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本或会员，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            LogUtil.d(TAG, "开始展示广告：" + isSplash + "：" + ADSDK.getT_APPID(MyApp.getContext()));

            if (isSplash) {
                //开屏：除非后台下发nodelay，OP/HW/VV渠道安装满1小时后才展示
                if (mUpdateTags.contains("nodelay")) {
                    adNow(context, isSplash, onADFinishListener);
                } else {
                    if (nowChannel.startsWith("OP") || nowChannel.startsWith("HW") || nowChannel.startsWith("VV")) {
                        if (getInstallHour(context) >= 1) {
                            adNow(context, isSplash, onADFinishListener);
                        } else {
                            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告=" + ADSDK.nowChannel);
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    } else {
                        adNow(context, isSplash, onADFinishListener);
                    }
                }
            } else {
                // Reward videos skip the install-age check; only the debug and VIP check above
                // applies to them.
                adNow(context, isSplash, onADFinishListener);
            }
        }
    }

    /**
     * Adapts the ad activity's two-argument result to the caller's one-argument callback. The
     * caller receives true whatever isSuccess and result are; those two values are only logged.
     */
    private void adNow(Context context, boolean isSplash, final OnADFinishListener onADFinishListener) {
        adMethod(context, isSplash, new OnADResultListener() {
            @Override
            public void result(boolean isSuccess, String result) {
                LogUtil.d(TAG, "测试结果：" + isSuccess + "：" + result);
                if (onADFinishListener != null) {
                    onADFinishListener.result(true);
                }
            }
        });
    }

    /**
     * Replaced on every adMethod call, so only the most recent request's callback is held; nothing
     * in this class clears it.
     */
    public static OnADResultListener mOnADResultListener;

    private void adMethod(Context context, boolean isSplash, OnADResultListener onADResultListener) {
        // initAD runs before every launch, even when showAD has already called it for this splash.
        MyApp.getInstance().initAD();

        // The listener is stored before startActivity, so it is already in place when the new
        // activity is created.
        mOnADResultListener = onADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + getADType(MyApp.getContext()));
        switch (getADType(MyApp.getContext())) {
            //gdt
            case ADTYPE_GDT: {
                if (isSplash) {
                    LogUtil.d(TAG, "AD类型：GDT开屏");
                    mIntent = new Intent(context, GdtSplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                    // Activity, such as the application context that showAD may receive.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    LogUtil.d(TAG, "AD类型：GDT激励视频");
                    mIntent = new Intent(context, GdtRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            }
            //tt
            case ADTYPE_TT: {
                if (isSplash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(context, TTSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(context, TTRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            }
            //gdt和tt交替切换
            case ADTYPE_TTAndGDT: {
                // The stored flag defaults to true, so the first splash in alternating mode is TT.
                // The flag then flips, so the next splash is GDT.
                if (isSplash) {
                    if (getShowTT(MyApp.getContext())) {
                        setShowTT(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowTT(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                        mIntent = new Intent(context, GdtSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } else {
                    // Reward videos alternate the same way, using their own stored flag: TT first
                    // while the flag holds its default of true, then GDT, and so on. The splash
                    // and reward sequences flip independently of each other.
                    if (getShowTTReward(MyApp.getContext())) {
                        setShowTTReward(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(context, TTRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowTTReward(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                        mIntent = new Intent(context, GdtRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
            }
        }
        // The same context is used to build and to start the intent, so it must be able to start
        // activities.
        context.startActivity(mIntent);
    }

    public interface OnADFinishListener {
        /**
         * false means no ad was launched, whether because of no network, a flagged channel, debug
         * or VIP, or the install-age rule; adNow passes true once the launched ad reports back.
         */
        void result(boolean isNeedPlayAd);
    }

    public interface OnADResultListener {
        /**
         * Carries the ad activity's outcome and a text result; adNow only logs both.
         */
        void result(boolean isSuccess, String result);
    }

    /**
     * The reward counters share the "DataUtil_1" file and read back as 1 while nothing has been
     * written; nothing in this class calls these four methods.
     */
    public static void setGDTRewardNum(Context context, int GDTReWardNum) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", GDTReWardNum).commit();
    }

    public static int getGDTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context context, int TTReWardNum) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", TTReWardNum).commit();
    }

    public static int getTTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);

    }

    /**
     * This value is stored under the key "setShowGDT"; the splash alternation in adMethod reads it
     * and flips it on each alternating splash.
     */
    public static void setShowTT(Context context, boolean showTT) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", showTT).commit();
    }

    public static boolean getShowTT(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }

    /**
     * This value is stored under the key "setShowGDTReword"; the reward alternation in adMethod
     * reads it and flips it on each alternating reward video.
     */
    public static void setShowTTReward(Context context, boolean showTTReward) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDTReword", showTTReward).commit();
    }

    public static boolean getShowTTReward(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDTReword", true);
    }

    /**
     * Under the SharedPreferences editor contract, putting a null string removes the key, so a
     * null ID from the server makes the getter fall back to the static default again.
     */
    public static void setT_APPID(Context context, String T_APPID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_APPID", T_APPID).commit();
    }

    /**
     * The static field acts only as the default, so changing the field affects the result only
     * while no value is stored.
     */
    public static String getT_APPID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_APPID", T_APPID);
    }

    public static void setT_SPLASH_ID(Context context, String T_SPLASH_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_SPLASH_ID", T_SPLASH_ID).commit();
    }

    public static String getT_SPLASH_ID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String T_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID).commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String T_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String T_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String T_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String T_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }

    public static void setG_APPID(Context context, String G_APPID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_APPID", G_APPID).commit();
    }

    public static String getG_APPID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_APPID", G_APPID);
    }

    public static void setG_SPLASH_ID(Context context, String G_SPLASH_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_SPLASH_ID", G_SPLASH_ID).commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String G_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID).commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String G_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String G_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String G_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String G_REWARD_VIDEO_ID) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID).commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }

    /**
     * Stores the server's adtype unchanged; adMethod's switch acts only on the values 0, 1 and 2.
     */
    public static void setADType(Context context, int ADType) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADType", ADType).commit();
    }

    /**
     * Defaults to ADTYPE_TT, so while nothing is stored every ad is launched through the TT
     * activities.
     */
    public static int getADType(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADType", ADTYPE_TT);
    }

    /**
     * 将文件数据读取为字符串，文件不存在时返回null。
     */
    public static String readFileToString(File file) {
        // null marks a missing file, while an existing file yields at least "", for example when
        // it is empty.
        String data = null;
        if (file.exists()) {
            data = "";
            String str;
            InputStream in = null;
            BufferedReader br = null;
            try {
                in = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(in));
                // readLine drops line terminators, so lines are joined with no separator: a file
                // holding "ab\ncd" gives "abcd". InputStreamReader is given no charset, so the
                // platform default is used.
                while ((str = br.readLine()) != null) {
                    data += str;
                }
            } catch (Exception e) {
                // If a read fails partway, the method returns the lines read before the error.
                e.printStackTrace();
            } finally {
                try {
                    br.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

}
