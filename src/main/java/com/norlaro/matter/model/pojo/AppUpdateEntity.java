/*
 * Holds an update notice: android wraps the latest version, dialog title, note and download url.
 * Neither class has setters, so each getter returns null until the field is filled by other means.
 */
package com.norlaro.matter.model.pojo;

/**
 * 升级页（gongju/mattermanage.html）的内容：android 下是最新版本号、弹窗标题、说明和下载地址
 */
public class AppUpdateEntity {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {
        private String version;
        private String title;
        private String note;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }
    }
}
