/*
 * Holds six public string fields; each getter turns null into an empty string, and each setter
 * stores its argument unchanged, null included.
 */
package com.ixrarel.doctor.bean;

public class DocterApplyResouceEntity {
    /**
     * The fields are public, so code can set them directly and can read null from a field even
     * where the getter would return an empty string.
     */
    public String certiUrl;
    public String contentArticle;
    public String contentPrize;
    public String contentProject;
    public String qualiUrl;
    public String workLife;

    public String getCertiUrl() {
        // Returns "" instead of null so callers can use the result without a null check; an unset
        // value and a real empty one then look the same.
        return certiUrl == null?"":certiUrl;
    }

    public String getContentArticle() {
        return contentArticle == null?"":contentArticle;
    }

    public String getContentPrize() {
        return contentPrize == null?"":contentPrize;
    }

    public String getContentProject() {
        return contentProject == null?"":contentProject;
    }

    public String getQualiUrl() {
        return qualiUrl == null?"":qualiUrl;
    }

    public String getWorkLife() {
        return workLife == null?"":workLife;
    }

    public void setCertiUrl(String certiUrl) {
        this.certiUrl = certiUrl;
    }

    public void setContentArticle(String contentArticle) {
        this.contentArticle = contentArticle;
    }

    public void setContentPrize(String contentPrize) {
        this.contentPrize = contentPrize;
    }

    public void setContentProject(String contentProject) {
        this.contentProject = contentProject;
    }

    public void setQualiUrl(String qualiUrl) {
        this.qualiUrl = qualiUrl;
    }

    public void setWorkLife(String workLife) {
        this.workLife = workLife;
    }
}
