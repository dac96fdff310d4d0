/*
 * Sends JSON requests to a remote user and order service through OkHttpUtils, covering device
 * registration, user lookup, user field edits and WeChat or Alipay orders. Each request wraps its
 * data bean in a BasicPostBean envelope from getRealPostBean, serializes it with Gson, passes it
 * through AesUtilHttp.set3DesString and posts it to URL plus a relative path. Replies are parsed
 * as BasicResBean and count as success only when errcode is 1; replies that carry data are parsed
 * again through getRealResBean. regist stores a new session ID and then calls editUser to write it
 * to the server as last_dev. findUserBean later compares the server's last_dev with the stored
 * session ID to set VIP state and to force a logout.
 */
package com.rensalia.timer.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rensalia.timer.AD.ADSDK;
import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.AD.OnBasicListener;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.LogUtil;
import com.rensalia.timer.wxapi.Bean.AliPayResBean;
import com.rensalia.timer.wxapi.Bean.BasicPostBean;
import com.rensalia.timer.wxapi.Bean.BasicResBean;
import com.rensalia.timer.wxapi.Bean.FindUserBean;
import com.rensalia.timer.wxapi.Bean.PayBean;
import com.rensalia.timer.wxapi.Bean.PayResBean;
import com.rensalia.timer.wxapi.Bean.RegistBean;
import com.rensalia.timer.wxapi.Bean.SetWxIDBean;
import com.rensalia.timer.wxapi.Bean.UserBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Singleton holder for the request methods; it keeps no per-request state, so every call builds
 * its own bean, envelope and callback.
 */
public class HttpUtilXYPro {
    // The system property "xypro.url" points the user service elsewhere (the loopback stand-in).
    public static final String URL = System.getProperty("xypro.url", "https://www.timer-service.example/");
    private static final String TAG = "HttpUtilXYPro";

    private HttpUtilXYPro() {

    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Builds a RegistBean from device and app details and posts it to the regist endpoint;
     * dev_type comes from the caller and the remaining bind and user fields are fixed or empty. On
     * success it chains into editUser before it answers the listener.
     */
    public void regist(final String dev_type, final OnBasicListener onBasicListener) {
        RegistBean registBean = new RegistBean();
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setDev_type(dev_type);
        registBean.setDev_brand(PhoneUtil.getBrand());
        registBean.setDev_model(PhoneUtil.getModel());
        registBean.setDev_os(PhoneUtil.getSystemVersion());
        registBean.setDev_size("0*0");

        registBean.setRegist_type("app");
        registBean.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        registBean.setBind_pack_name(MyApp.getContext().getPackageName());
        registBean.setBind_app_version(PhoneUtil.getAPPVersionName());
        registBean.setBind_app_store("");
        registBean.setBind_admin_id("");
        registBean.setBind_admin_name("");
        registBean.setBind_phone("");
        registBean.setBind_wx_id("" + YYPaySDK.getWxID(MyApp.getContext()));
        registBean.setBind_email("");

        registBean.setUser_name(PhoneUtil.getModel());
        registBean.setUser_password("");
        registBean.setUser_img_url("" + YYPaySDK.getWxImg(MyApp.getContext()));

        BasicPostBean basicPostBean = getRealPostBean(registBean);

        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始注册：" + json);

        // The request runs asynchronously, so regist returns at once and the listener fires later
        // from the StringCallback.
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/regist")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "注册失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "注册结果：" + response);
                        // An empty body is reported as a failure with its own message, separate
                        // from network errors, which arrive through onError.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);

                            // Only errcode 1 counts as accepted; any other code hands the server's
                            // errmsg to the listener.
                            if (basicResBean.getErrcode() == 1) {
                                LogUtil.d(TAG, "注册结果11：" + response);
                                YYPaySDK.setUserHasRegist(MyApp.getContext(), true);

                                String id = YYPaySDK.createSessionID();
                                YYPaySDK.setSessionID(MyApp.getContext(), id);
                                Log.d(TAG, "sessionID==" + id);
                                // The outer listener gets true whatever editUser reports, since b
                                // and msg are ignored; only the registration result decides
                                // success.
                                editUser("last_dev", YYPaySDK.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                    @Override
                                    public void result(boolean b, String msg) {
                                        if (onBasicListener != null) {
                                            onBasicListener.result(true, "");
                                        }
                                    }
                                });
                            } else {
                                LogUtil.d(TAG, "注册结果22：" + response);
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, basicResBean.getErrmsg());
                                }
                            }
                        } else {
                            LogUtil.d(TAG, "注册结果33：" + response);
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }

                    }
                });
    }

    /**
     * Looks up the user record whose dev_id matches this device and updates the local VIP flag,
     * the off time and the login state from it. onOffLine is told when the server's last_dev names
     * a session other than the one stored locally.
     */
    public void findUserBean(final OnBasicListener onBasicListener, final OnOffLine onOffLine) {
        FindUserBean findUserBean = new FindUserBean();
        findUserBean.setFlagName("dev_id");
        findUserBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));

        BasicPostBean basicPostBean = getRealPostBean(findUserBean);

        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "查询失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                // The data section is converted into a UserBean; its last_dev
                                // field holds the session ID that the server treats as currently
                                // online.
                                UserBean userBean = getRealResBean(response, UserBean.class);
                                Log.d(TAG, "sessionID=0000=" + userBean.getLast_dev());
                                try {
                                    int isVip = userBean.getIs_vip();
                                    String devModel = "" + userBean.getDev_model();
                                    // VIP accounts take one of two paths. With WeChat login and a
                                    // stored WeChat ID, the session check runs directly. Otherwise
                                    // the server's dev_model must equal this phone's model, and a
                                    // different model just clears VIP without a logout. Example:
                                    // last_dev "abc" and local session "abc" sets VIP true; local
                                    // session "xyz" clears VIP, logs out and calls
                                    // onOffLine(true).
                                    if (isVip == 1) {//账号是会员
                                        if (YYPaySDK.getLoginByWx(MyApp.getContext())
                                                && !TextUtils.isEmpty(YYPaySDK.getWxID(MyApp.getContext()))) {
                                            String onlineID = userBean.getLast_dev();
                                            if (!TextUtils.isEmpty(onlineID)) {
                                                if (onlineID.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                    YYPaySDK.setVip(MyApp.getContext(), true);
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                    YYPaySDK.getInstance().loginOut();
                                                    if (onOffLine != null) {
                                                        onOffLine.result(true);
                                                    }
                                                }
                                            } else {
                                                // An empty last_dev clears VIP but does not log out,
                                                // because no other session is recorded as online.
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                            // The off time is stored from vip_end_time even when
                                            // the session check has just cleared VIP.
                                            YYPaySDK.setOffTime(MyApp.getContext(), userBean.getVip_end_time());
                                        } else {
                                            if (devModel.equals(PhoneUtil.getModel())) {
                                                String onlineID = userBean.getLast_dev();
                                                if (!TextUtils.isEmpty(onlineID)) {
                                                    if (onlineID.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                        YYPaySDK.setVip(MyApp.getContext(), true);
                                                    } else {
                                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                                        YYPaySDK.getInstance().loginOut();
                                                        if (onOffLine != null) {
                                                            onOffLine.result(true);
                                                        }
                                                    }
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                }
                                                YYPaySDK.setOffTime(MyApp.getContext(), userBean.getVip_end_time());
                                            } else {
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                        }
                                    } else {
                                        // Non-VIP accounts always clear the local VIP flag. A
                                        // last_dev that differs from the local session logs out
                                        // only when onOffLine is supplied, because loginOut sits
                                        // inside that null check, unlike the VIP branches.
                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                        String onlineID = userBean.getLast_dev();
                                        if (!TextUtils.isEmpty(onlineID)) {
                                            //非会员，但online有值
                                            if (!onlineID.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                //不是当前设备
                                                if (onOffLine != null) {
                                                    YYPaySDK.getInstance().loginOut();
                                                    onOffLine.result(true);
                                                }
                                            }
                                        }
                                    }

                                    // Success is reported only after all local state is written;
                                    // an exception inside the try skips this, and then neither
                                    // listener is called.
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, "请求失败");
                                }
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Callback through which findUserBean reports that the account is online under another
     * session; it is only ever called with true.
     */
    public interface OnOffLine {
        void result(boolean isOffLine);
    }

    public void registOther() {
    }

    /**
     * Posts the device's dev_id with a flagName and flagValue pair to the edit endpoint, letting
     * one method update any single field; regist uses it with "last_dev" and the session ID.
     * Results reach the listener the same way as in regist.
     */
    public void editUser(final String flagName, final String flagValue, final OnBasicListener onBasicListener) {
        SetWxIDBean setWxIDBean = new SetWxIDBean();
        setWxIDBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        setWxIDBean.setFlagName(flagName);
        setWxIDBean.setFlagValue(flagValue);

        BasicPostBean basicPostBean = getRealPostBean(setWxIDBean);

        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "修改用户信息：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "修改失败：" + e.getMessage());

                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络请求失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "修改结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);

                            if (basicResBean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            } else {
                                LogUtil.d(TAG, "修改失败：" + basicResBean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, basicResBean.getErrmsg());
                                }
                            }
                        } else if (onBasicListener != null) {
                            onBasicListener.result(false, "返回数据为空！");
                        }

                    }
                });
    }

    /**
     * Requests a WeChat order and, on success, hands the signed fields from the reply to the
     * WeChat API object held by YYPaySDK. There is no listener: errors show only as toasts, and an
     * empty reply does nothing.
     */
    public void wxPay(final String vipLevel, String name, String price) {
        String id = YYPaySDK.createWxPayID();
        // The same price value fills both price arguments, and the channel is marked "wx"; the
        // order ID comes from YYPaySDK.createWxPayID.
        PayBean payBean = new PayBean(id, price, price, "wx",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(), name, vipLevel, "会员等级" + vipLevel,
                YYPaySDK.getCurrentTime(), "rensalia", "YOUR_WX_APP_ID");
        BasicPostBean basicPostBean = getRealPostBean(payBean);

        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "微信付款：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "微信付款失败：" + e.getMessage());
                        ToastUtil.err("微信付款失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                PayResBean payResBean = getRealResBean(response, PayResBean.class);
                                LogUtil.d(TAG, "本地付款微信签名成功：" + payResBean.getSign());
                                // Each PayReq field is copied from the server's reply, which signs
                                // the prepay data; packageValue is the fixed "Sign=WXPay" that the
                                // WeChat open SDK expects for app payment.
                                PayReq req = new PayReq();
                                req.appId = payResBean.getApp_id();
                                req.partnerId = payResBean.getParent_id();
                                req.prepayId = payResBean.getPrepay_id();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payResBean.getNonce_str();
                                req.timeStamp = payResBean.getTime_stamp();
                                req.sign = payResBean.getSign();
                                YYPaySDK.getInstance().getApi().sendReq(req);
                            } else {
                                LogUtil.d(TAG, "微信付款失败：" + basicResBean.getErrmsg());
                                ToastUtil.err(basicResBean.getErrmsg());
                            }
                        }
                    }
                });
    }

    /**
     * Requests an Alipay order marked "zfb" and returns the reply's data string through the
     * listener as its message on success. The caller then uses that string to start the Alipay
     * payment.
     */
    public void zfbPay(final String vipLevel, String name, String price, final OnBasicListener onBasicListener) {
        String id = YYPaySDK.createZfbPayID();
        PayBean payBean = new PayBean(id, price, price, "zfb",
                PhoneUtil.getIMEI(MyApp.getContext()),
                MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(), name, vipLevel, "会员等级" + vipLevel,
                YYPaySDK.getCurrentTime(), "rensalia", "YOUR_ALIPAY_APP_ID");
        BasicPostBean basicPostBean = getRealPostBean(payBean);

        String json = new Gson().toJson(basicPostBean);
        LogUtil.d(TAG, "支付宝付款：" + json);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/order/pay")
                .content(AesUtilHttp.set3DesString(json))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "支付宝付款失败：" + e.getMessage());
                        ToastUtil.err("支付宝付款失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.d(TAG, "本地付款成功：" + response);
                            Gson gson = new Gson();
                            // The reply is parsed straight into AliPayResBean rather than through
                            // getRealResBean, since its data is read as a plain string.
                            AliPayResBean payResBean = gson.fromJson(response, AliPayResBean.class);

                            // Failure both shows a toast and reports errmsg to the listener; an
                            // empty reply calls neither.
                            if (payResBean.getErrcode() == 1) {
                                String ret = payResBean.getData();
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, ret);
                                }
                            } else {
                                ToastUtil.err("支付失败：" + payResBean.getErrmsg());
                                if(onBasicListener!=null){
                                    onBasicListener.result(false,payResBean.getErrmsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Maps a reply onto the listener, passing errmsg for both outcomes; an empty reply produces no
     * callback.
     */
    private void resolveBasicRes(String response, OnBasicListener onBasicListener) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);

            if (basicResBean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, basicResBean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, basicResBean.getErrmsg());
                }
            }
        }
    }

    /**
     * Wraps any data object in the request envelope. The head carries the fixed command 1001, a
     * 32-character random string and the current time in milliseconds, and the sign is computed
     * from only these three, never from the data. The body mirrors a reply, with errcode 1 and an
     * empty errmsg.
     */
    private BasicPostBean getRealPostBean(Object data) {
        int cmd = 1001;
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean head = new BasicPostBean.HeadBean();
        String nonceStr = YYPaySDK.getRandomString(32);
        String timeSp = "" + System.currentTimeMillis();
        String sign = AesUtilHttp.getSign(cmd, nonceStr, timeSp);
        head.setCmd(cmd);
        head.setNoncestr(nonceStr);
        head.setTimestamp(timeSp);
        head.setSign(sign);
        basicPostBean.setHead(head);

        BasicPostBean.BodyBean body = new BasicPostBean.BodyBean();
        body.setErrcode(1);
        body.setErrmsg("");
        body.setData(data);
        basicPostBean.setBody(body);
        return basicPostBean;
    }

    /**
     * 泛型解析
     */
    public static <T> T getRealResBean(String res, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            BasicResBean basicResBean = gson.fromJson(res, BasicResBean.class);
            String data = gson.toJson(basicResBean.getData());
            return gson.fromJson(data, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Masks a phone-based name for display. Every match of ADSDK.appFlag is removed first, and
     * replaceAll treats that flag as a regular expression. Then only the last four characters are
     * kept after "***": for example, "13812345678" becomes "***5678", while "123" becomes
     * "***123". A null phone throws NullPointerException.
     */
    public String getUserName(String phone) {
        String tel = phone.replaceAll(ADSDK.appFlag, "");
        if (tel.length() > 4) {
            tel = "***" + tel.substring(tel.length() - 4, tel.length());
        } else {
            tel = "***" + tel;
        }
        return tel;
    }
}
