package com.rensalia.timer.wxapi.Bean;

/**
 * A user as the user service answers it: is_vip 1 is a member, last_dev the session that last logged in.
 */
public class UserBean {
    private String dev_model;
    private int is_vip;
    private String vip_end_time;
    private String last_dev;

    public String getDev_model() {
        return dev_model;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public String getLast_dev() {
        return last_dev;
    }
}
