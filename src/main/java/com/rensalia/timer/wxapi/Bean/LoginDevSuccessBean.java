package com.rensalia.timer.wxapi.Bean;

/**
 * The EventBus event of a granted 本机登录: LoginActivity then registers this device.
 */
public class LoginDevSuccessBean {
    private boolean success;

    public LoginDevSuccessBean(boolean success) {
        this.success = success;
    }
}
