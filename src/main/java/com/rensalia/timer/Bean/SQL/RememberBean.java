/*
 * A plain holder matching the RememberBean table's columns. RememberBeanSqlUtil builds one per
 * row, with the fields stored exactly as read.
 */
package com.rensalia.timer.Bean.SQL;

/**
 * A memorial day: title, date and detail.
 */
public class RememberBean {
    public Long id;
    public String title;
    public String day;
    public String detail;

    public RememberBean(Long id, String title, String day, String detail) {
        this.id = id;
        this.title = title;
        this.day = day;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }
}
