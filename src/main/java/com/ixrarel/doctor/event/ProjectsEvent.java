package com.ixrarel.doctor.event;

/**
 * What a web page asked the app to do (JavaScriptInterfaceImpl posts it): status tells the
 * request apart, content carries its data (a link, an id, or empty).
 */
public class ProjectsEvent {
    private final int status;
    private final String content;

    public ProjectsEvent(int status, String content) {
        this.status = status;
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
