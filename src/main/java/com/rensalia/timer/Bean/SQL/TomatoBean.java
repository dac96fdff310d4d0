/*
 * Plain holder for one TomatoBean row; id, title and time are public fields, and title and time
 * also have getters.
 */
package com.rensalia.timer.Bean.SQL;

/**
 * A tomato clock entry: title and minutes.
 */
public class TomatoBean {
    public Long id;
    public String title;
    public String time;

    public TomatoBean(Long id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
