package com.rensalia.timer.Bean.bean;

/**
 * Pairs a sort key with a lookup value: CutDownFragment sorts by the MMdd digits in day and looks
 * the record up again by its title.
 */
public class DayBean {
    private String day;
    private String title;

    public DayBean(String day, String title) {
        this.day = day;
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
