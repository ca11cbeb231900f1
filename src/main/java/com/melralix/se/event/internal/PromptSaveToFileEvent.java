package com.melralix.se.event.internal;

import java.util.EventObject;

/**
 * An event which asks where a download is to be saved.
 */
public class PromptSaveToFileEvent extends EventObject {

    /** the suggested file name */
    protected String fileName;

    /** the URL being saved */
    protected String url;

    /** the title of the save dialog */
    protected String title;

    /** the chosen file path, null until one is chosen */
    protected String filePath = null;

    public PromptSaveToFileEvent(Object source, String fileName, String url, String title) {
        super(source);
        this.fileName = fileName;
        this.url = url;
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getURL() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
