package com.rensalia.timer.wxapi.Bean;

/**
 * The EventBus event of a successful WeChat login (posted by WXEntryActivity): LoginActivity then registers the user.
 */
public class LoginWxSuccessBean {
    private boolean success;

    public LoginWxSuccessBean(boolean success) {
        this.success = success;
    }
}
