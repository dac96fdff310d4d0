/*
 * Assembles a device registration through nineteen string setters and no getters, so the fields
 * are read by reflection under these snake_case names, and any field whose setter is never called
 * stays null. The fields fall into four groups: dev_ for the device, regist_type for the kind of
 * registration, bind_ for the app and the accounts tied to the user, and user_ for the profile.
 */
package com.rensalia.timer.wxapi.Bean;

/**
 * The user service's registration of this device.
 */
public class RegistBean {
    /**
     * PhoneUtil can supply values of this kind: getIMEI, getBrand, getModel and getSystemVersion.
     */
    private String dev_id;
    private String dev_type;
    private String dev_brand;
    private String dev_model;
    private String dev_os;
    private String dev_size;
    private String regist_type;
    private String bind_app_name;
    private String bind_pack_name;
    /**
     * PhoneUtil.getAPPVersionName gives the version name, or an empty string if the lookup fails.
     */
    private String bind_app_version;
    private String bind_app_store;
    private String bind_admin_id;
    private String bind_admin_name;
    private String bind_phone;
    /**
     * YYPaySDK keeps a wx id under getWxID, the WeChat openId that WXEntryActivity stores after a
     * successful login.
     */
    private String bind_wx_id;
    private String bind_email;
    private String user_name;
    private String user_password;
    private String user_img_url;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public void setDev_os(String dev_os) {
        this.dev_os = dev_os;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }

    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }

    public void setBind_app_name(String bind_app_name) {
        this.bind_app_name = bind_app_name;
    }

    public void setBind_pack_name(String bind_pack_name) {
        this.bind_pack_name = bind_pack_name;
    }

    public void setBind_app_version(String bind_app_version) {
        this.bind_app_version = bind_app_version;
    }

    public void setBind_app_store(String bind_app_store) {
        this.bind_app_store = bind_app_store;
    }

    public void setBind_admin_id(String bind_admin_id) {
        this.bind_admin_id = bind_admin_id;
    }

    public void setBind_admin_name(String bind_admin_name) {
        this.bind_admin_name = bind_admin_name;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setBind_wx_id(String bind_wx_id) {
        this.bind_wx_id = bind_wx_id;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }
}
