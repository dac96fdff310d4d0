/*
 * Holds one order as thirteen strings fixed by the constructor; with no setters or getters, the
 * values are reached through field reflection under these snake_case names.
 */
package com.rensalia.timer.wxapi.Bean;

/**
 * An order sent to the user service.
 */
public class PayBean {
    private String order_id;
    private String order_price;
    /**
     * Prices are strings, so a value such as "9.9" travels exactly as written, with no rounding.
     */
    private String pay_price;
    private String pay_type;
    private String dev_id;
    private String app_name;
    private String pack_name;
    private String goods_name;
    private String vip_level;
    private String goods_detail;
    private String order_time;
    private String company;
    private String pay_app_id;

    /**
     * Arguments follow field order; all are strings, so two swapped arguments still compile.
     */
    public PayBean(String order_id, String order_price, String pay_price, String pay_type, String dev_id, String app_name, String pack_name, String goods_name, String vip_level, String goods_detail, String order_time, String company, String pay_app_id) {
        this.order_id = order_id;
        this.order_price = order_price;
        this.pay_price = pay_price;
        this.pay_type = pay_type;
        this.dev_id = dev_id;
        this.app_name = app_name;
        this.pack_name = pack_name;
        this.goods_name = goods_name;
        this.vip_level = vip_level;
        this.goods_detail = goods_detail;
        this.order_time = order_time;
        this.company = company;
        this.pay_app_id = pay_app_id;
    }
}
