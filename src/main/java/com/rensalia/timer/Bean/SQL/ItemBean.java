/*
 * A plain holder whose fields match the ItemBean table's columns. id is a boxed Long, so it can be
 * null.
 */
package com.rensalia.timer.Bean.SQL;

/**
 * A timer type: its name and icon.
 */
public class ItemBean {
    public Long id;
    public String name;
    public int img;

    public ItemBean(Long id, String name, int img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
