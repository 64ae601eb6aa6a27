package com.ixrarel.doctor.event;

/**
 * What a web page asked through the JS bridge (JavaScriptInterfaceImpl): status is the action,
 * content its data (a path, an id or a url).
 */
public class ProjectsEvent {
    private int status;
    private String content;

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
