package com.rensalia.timer.Bean.bean;

/**
 * Pairs a sort key with a lookup value; CutDownFragment stores MMdd digits in day and the record
 * title in savetime.
 */
public class DayBean {
    private String day;
    private String savetime;

    public DayBean(String day, String savetime) {
        this.day = day;
        this.savetime = savetime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSavetime() {
        return savetime;
    }

    public void setSavetime(String savetime) {
        this.savetime = savetime;
    }
}
