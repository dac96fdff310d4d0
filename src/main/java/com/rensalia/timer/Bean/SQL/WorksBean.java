package com.rensalia.timer.Bean.SQL;

/**
 * A timing record: start and end time, type title and icon, and its state (计时中 or 完成).
 */
public class WorksBean {
    public Long id;
    public String startTime;
    public String endTime;
    public String title;
    public int img;
    public String done;

    public WorksBean(Long id, String startTime, String endTime, String title, int img, String done) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.img = img;
        this.done = done;
    }

    public Long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getDone() {
        return done;
    }
}
