package com.rensalia.timer.Bean.SQL;

/**
 * The detail record of a memorial day, kept under its title.
 */
public class RememberDetailBean {
    public Long id;
    public String detailID;
    public String title;
    public String time;
    public String detail;

    public RememberDetailBean(Long id, String detailID, String title, String time, String detail) {
        this.id = id;
        this.detailID = detailID;
        this.title = title;
        this.time = time;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
