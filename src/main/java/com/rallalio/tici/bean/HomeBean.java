package com.rallalio.tici.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One script (title + text) in the "tici" table. uuid 0 means not stored yet; Room assigns it on
 * insert.
 */
@Entity(tableName = "tici")
public class HomeBean {

    @PrimaryKey(autoGenerate = true)
    public long uuid;

    private String title;
    private String content;
    private String time;

    public HomeBean(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
