/*
 * A plain holder matching the NoticeBean table's columns. NoticeBeanSqlUtil builds one from each
 * row.
 */
package com.rensalia.timer.Bean.SQL;

/**
 * A notice: its target (version) and detail.
 */
public class NoticeBean {
    public Long id;
    public String target;
    public String detail;

    public NoticeBean(Long id, String target, String detail) {
        this.id = id;
        this.target = target;
        this.detail = detail;
    }

    public Long getId() {
        return id;
    }
}
