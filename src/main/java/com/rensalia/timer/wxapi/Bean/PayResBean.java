/*
 * Reads back a WeChat order's app id, parent id, prepay id, nonce, timestamp and signature; with
 * no setters, the fields are filled by reflection, and a getter returns null for any field nothing
 * filled.
 */
package com.rensalia.timer.wxapi.Bean;

/**
 * The user service's data for a WeChat order to pay.
 */
public class PayResBean {
    private String app_id;
    private String parent_id;
    private String prepay_id;
    private String nonce_str;
    private String time_stamp;
    private String sign;

    public String getApp_id() {
        return app_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getSign() {
        return sign;
    }
}
