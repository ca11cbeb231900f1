/*
 * Looks up the cookie string for a URL through the native library and stores it as the task
 * result.
 */
package com.melralix.server;

public class GetAppletCookie extends ResultTask {
    String url;

    public GetAppletCookie(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
    }

    public boolean task(DialogFlag flag) {
        setResult(NativeMozillaLibrary.appletGetCookie(url));
        return false;
    }
}
