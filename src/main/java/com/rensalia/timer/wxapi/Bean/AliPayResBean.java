package com.rensalia.timer.wxapi.Bean;

/**
 * The user service's answer to an Alipay order; data is the order string.
 */
public class AliPayResBean {
    private int errcode;
    private String errmsg;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getData() {
        return data;
    }
}
