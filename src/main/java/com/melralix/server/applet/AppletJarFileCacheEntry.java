/*
 * Describes one cached download: its source URL, the numeric id that names its file in the cache
 * directory, and when it was last fetched. getFile makes a conditional HTTP request and replaces
 * the local file only on a 200 response that passes the cache's size check, then updates the
 * shared cache's running size and saves its index. The directory and the size counter are reached
 * through AppletJarFileCache.getInstance on every use.
 */
package com.melralix.server.applet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

public class AppletJarFileCacheEntry implements Serializable {

    private static final long serialVersionUID = 1111112126L;
    long entryId;
    String url;
    /**
     * Milliseconds sent as If-Modified-Since; it starts at 1 ms after the epoch until a download
     * succeeds.
     */
    long lastModified;

    public AppletJarFileCacheEntry(String url, long entryId) {
        this.entryId = entryId;
        lastModified = 1L;
        try {
            this.url = url;
        }
        catch (Exception exception) { }
    }

    public File getFileEntry() {
        // Same path that getFile writes to; the file is not checked for existence.
        return new File(AppletJarFileCache.getInstance().getCacheDir() + File.separator + entryId);
    }

    // Returns null when the downloaded file does not fit into the cache, or when its download fails
    // after the old file was deleted (the partial file is removed).
    public File getFile() {
        File file = null;
        boolean replacing = false;
        try {
            // A non-HTTP URL fails the cast below, and the catch then returns null because file is
            // still unset.
            URL source = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)source.openConnection();
            file = new File(AppletJarFileCache.getInstance().getCacheDir() + File.separator + entryId);
            // The conditional header is sent only when a local copy exists.
            if (file.exists()) {
                connection.setIfModifiedSince(lastModified);
            }
            // Bypasses URLConnection caching so the server always answers.
            connection.setUseCaches(false);
            int i = connection.getResponseCode();
            if (AppletWrapper.mode == 0) {
                // Any other status, such as 304 Not Modified, returns the current local path, even
                // if no file exists there.
                if (i != HttpURLConnection.HTTP_OK)
                    return file;
                // This is -1 when the server sends no length, so canCache then checks a smaller
                // size.
                int contentLength = connection.getContentLength();
                // The old size is subtracted before deletion; a missing file has length 0, so the
                // total is unchanged then.
                AppletJarFileCache.getInstance().currentSize -= file.length();
                file.delete();
                // From here a failure deletes the partial file and returns null.
                replacing = true;
                // The check uses the reported length, while the actual file length is added
                // afterward.
                if (AppletJarFileCache.getInstance().canCache(contentLength)) {
                    FileOutputStream fileoutputstream = new FileOutputStream(file);
                    InputStream inputstream = connection.getInputStream();
                    byte buffer[] = new byte[1024];
                    long total = 0L;
                    while ((i = inputstream.read(buffer)) != -1) {
                        fileoutputstream.write(buffer, 0, i);
                        total += i;
                    }

                    fileoutputstream.flush();
                    fileoutputstream.close();
                    inputstream.close();
                    // Adds the real size written, which may differ from contentLength.
                    AppletJarFileCache.getInstance().currentSize += file.length();
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(decodeText("")));
                    // The millisecond value is the same in every time zone, so the zone does not
                    // affect it.
                    lastModified = calendar.getTimeInMillis();
                    // Saves the new size and timestamp in the index.
                    AppletJarFileCache.getInstance().writeIndex();
                    return file;
                }
                // Too large: the old file is already gone and nothing new is written.
                return null;
            }
            // Outside mode 0 the response code is read, but the file is left untouched.
            return file;
        }
        catch (Exception exception) {
            if (replacing) {
                file.delete();
                return null;
            }
            return file;
        }
    }

    /**
     * Same XOR scheme as the cache's decodeText, with different masks.
     */
    private static String decodeText(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++)
            switch (j % 5) {
            case 0:
                ac[j] ^= 0x6a;
                break;

            case 1:
                ac[j] ^= 0x44;
                break;

            case 2:
                ac[j] ^= 0x31;
                break;

            case 3:
                ac[j] ^= 0x5b;
                break;

            default:
                ac[j] ^= 0x7e;
                break;
            }

        return new String(ac);
    }
}
