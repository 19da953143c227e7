/*
 * Holds one LitePal-mapped row that pairs a date string with an int daily total, read and written
 * through plain getters and setters, with persistence supplied by the DataSupport base class.
 */
package cn.garnetro.thirdlib.dao;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * APP使用时间统计
 */

public class AppUseTime extends DataSupport {

    /**
     * 日期
     */
    @Column
    private String date;

    /**
     * APP当日总使用时间
     */
    @Column
    private int appTotalTime;

    public int getAppTotalTime() {
        return appTotalTime;
    }

    public String getDate() {
        return date;
    }


    public void setAppTotalTime(int appTotalTime) {
        this.appTotalTime = appTotalTime;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
