package com.rensalia.timer.Bean.bean;

/**
 * An icon offered when adding a timer type: its name and drawable.
 */
public class TypeBean {
    private String name;
    private int img;

    public TypeBean(String name, int img) {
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
