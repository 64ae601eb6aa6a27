/*
 * Setters return the same instance, so a config is built in one chain and then handed to
 * UPdateDialog, which reads it through the getters.
 */
package com.txys120.commonlib.update;

/**
 * What the update dialog offers: the new version, its notes, where to download it and whether the
 * user may skip it.
 */
public class FDownLoadConfig {

    /**
     * A null or empty value makes the download step show a toast and stop.
     */
    private String downLoadUrl;
    /**
     * When true, the dialog cannot be cancelled, has no later button and stays open after the
     * update button is tapped.
     */
    private boolean forceUpdate;
    private String newVersionName;
    /**
     * Serves both as the download's title and as the file name under the app's external Downloads
     * directory.
     */
    private String saveFileName;
    private String newVersionCode;
    private String newVersionContent;
    /**
     * True keeps the download notification visible during the download and after it completes;
     * false hides it.
     */
    private boolean showSysNotify;

    public FDownLoadConfig setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    public FDownLoadConfig setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public FDownLoadConfig setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
        return this;
    }

    public FDownLoadConfig setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
        return this;
    }

    public FDownLoadConfig setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
        return this;
    }

    public FDownLoadConfig setNewVersionContent(String newVersionContent) {
        this.newVersionContent = newVersionContent;
        return this;
    }

    public FDownLoadConfig setShowSysNotify(boolean showSysNotify) {
        this.showSysNotify = showSysNotify;
        return this;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public String getNewVersionContent() {
        return newVersionContent;
    }

    public boolean isShowSysNotify() {
        return showSysNotify;
    }
}
