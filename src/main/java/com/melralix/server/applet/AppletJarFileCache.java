/*
 * Keeps a single shared, serializable index that maps URL strings to cache entries, each holding a
 * distinct random numeric key that names its file in the cache directory. getInstance loads this
 * index by Java deserialization from a file in the browser's applet cache directory, and builds a
 * fresh one when that file is absent, unreadable, of another type or missing fields.
 * getEntryForURL creates entries lazily, writeIndex serializes the whole object back over the
 * index file, and clearCache deletes entry files and resets the counters. Most of the work happens
 * only when AppletWrapper.mode is 0.
 */
package com.melralix.server.applet;

import com.melralix.server.BrowserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class AppletJarFileCache implements Serializable {

    private static final long serialVersionUID = 1111112126L;
    public static final String APPLET_CACHE_DIR = "";
    static AppletJarFileCache instance = null;
    /**
     * Byte limit checked by canCache; it stays -1 until setCacheSize is called.
     */
    long cacheSize = -1;
    /**
     * Running total of cached bytes; entries change it directly as they download, and clearCache
     * resets it to 0.
     */
    long currentSize = 0;
    Random random = new Random();
    /**
     * Raw map from URL string to entry, so readers check instanceof before casting.
     */
    HashMap entries;
    /**
     * Keys already handed out, boxed as Long, so no two entries share a file name.
     */
    HashSet usedKeys;
    /**
     * Serialized target of writeIndex; its parent directory is the cache directory.
     */
    File indexFile;

    public static AppletJarFileCache getInstance() {
        if (AppletWrapper.mode == 0) {
            // The path is rebuilt on every call, even once the instance exists, because
            // reuseOrCreate below needs it.
            File file = new File(BrowserFactory.getAppletCacheDir() + File.separator + decodeText(""));
            // Loading happens only on the first call; later calls reuse the static instance.
            if (instance == null) {
                if (file.exists()) {
                    // Any failure to open or deserialize falls through to the catch, which starts
                    // a fresh cache.
                    try (FileInputStream fileinputstream = new FileInputStream(file);
                         ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream)) {
                        Object obj = objectinputstream.readObject();
                        if (AppletWrapper.mode == 0)
                            if (obj instanceof AppletJarFileCache)
                                instance = (AppletJarFileCache)obj;
                            else
                                instance = new AppletJarFileCache(file);
                    }
                    catch (Exception exception) {
                        if (instance == null) {
                            instance = new AppletJarFileCache(file);
                        }
                    }
                } else {
                    instance = new AppletJarFileCache(file);
                }
            }
            // Runs on every call, so an instance whose collections or index file deserialized as
            // null is replaced.
            if (instance != null)
                instance = instance.reuseOrCreate(file);
        }
        return instance;
    }

    // A deserialized cache missing any of its collections or its index file is replaced by a fresh one.
    private AppletJarFileCache reuseOrCreate(File file) {
        if (AppletWrapper.mode == 0) {
            if (entries != null && usedKeys != null && indexFile != null)
                return this;
            return new AppletJarFileCache(file);
        } else {
            // In other modes the current object is kept as it is.
            return this;
        }
    }

    /**
     * Starts empty; in mode 0 it returns at once when the index file already exists, so the empty
     * state is saved only by a later writeIndex.
     */
    public AppletJarFileCache(File file) {
        entries = new HashMap();
        usedKeys = new HashSet();
        indexFile = file;
        File dir = indexFile;
        if (AppletWrapper.mode == 0) {
            if (dir.exists())
                return;
            // Switches from the index file to its parent directory, which is the one created
            // below.
            dir = new File(getCacheDir());
        }
        boolean exists = dir.exists();
        if (AppletWrapper.mode == 0 && !exists)
            dir.mkdirs();
        // Saves the new, empty object, so the next getInstance finds an index.
        writeIndex();
    }

    /**
     * Returns the entry for the exact URL string, or registers a new one; the index is not written
     * here, so a new entry persists only after a later writeIndex, such as the one after a
     * download.
     */
    public AppletJarFileCacheEntry getEntryForURL(String url) {
        if (AppletWrapper.mode == 0) {
            Object entry = entries.get(url);
            if (entry instanceof AppletJarFileCacheEntry)
                return (AppletJarFileCacheEntry)entry;
            // Pick a random key that is not used by another entry yet.
            long key = Math.abs(random.nextLong());
            // Draws again until the key is not in usedKeys.
            while (usedKeys.contains(new Long(key)))
                key = Math.abs(random.nextLong());
            usedKeys.add(new Long(key));
            AppletJarFileCacheEntry newEntry = new AppletJarFileCacheEntry(url, key);
            entries.put(url, newEntry);
            return newEntry;
        } else {
            // Outside mode 0 no entry is created and callers get null.
            return null;
        }
    }

    /**
     * Writes the whole object graph, every entry included, over indexFile; an IOException is
     * ignored, so callers never learn that a write failed.
     */
    public void writeIndex() {
        try {
            FileOutputStream fileoutputstream = new FileOutputStream(indexFile);
            ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
            objectoutputstream.writeObject(this);
            objectoutputstream.flush();
            objectoutputstream.close();
        }
        catch (IOException ioexception) { }
    }

    public String getCacheDir() {
        // Throws NullPointerException if indexFile has no parent path.
        return indexFile.getParentFile().getAbsolutePath();
    }

    public synchronized void clearCache() {
        // Values are copied out so the entry files can be deleted before the map is cleared.
        Object cached[] = entries.values().toArray();
        for (int i = 0; i < cached.length; i++) {
            Object obj = cached[i];
            if (obj instanceof AppletJarFileCacheEntry) {
                File file = ((AppletJarFileCacheEntry)obj).getFileEntry();
                if (file.exists())
                    file.delete();
            }
        }
        entries.clear();
        // Clearing the keys lets them be drawn again for new entries.
        usedKeys.clear();
        currentSize = 0;
        // Saves the emptied index.
        writeIndex();
    }

    public synchronized void setCacheSize(long size) {
        // No range check; passing -1 makes the cache unlimited again.
        cacheSize = size;
    }

    // A cache size of -1 means the cache is unlimited.
    public boolean canCache(long size) {
        // fits starts true only for an unlimited cache.
        boolean fits = cacheSize == -1L;
        if (AppletWrapper.mode == 0) {
            if (fits)
                return true;
            // Strict less-than: with cacheSize 1000 and currentSize 600, a size of 399 fits but
            // 400 does not.
            fits = size + currentSize < cacheSize;
        }
        // Outside mode 0 the result is always false, even for an unlimited cache.
        if (AppletWrapper.mode == 0 && fits)
            return true;
        return false;
    }

    /**
     * XORs each char with one of five masks picked by its index modulo 5, so index 7 uses 0x20;
     * applying it twice returns the input.
     */
    private static String decodeText(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++)
            switch (j % 5) {
            case 0:
                ac[j] ^= 0x59;
                break;

            case 1:
                ac[j] ^= 9;
                break;

            case 2:
                ac[j] ^= 0x20;
                break;

            case 3:
                ac[j] ^= 0x2c;
                break;

            default:
                ac[j] ^= 0x33;
                break;
            }

        return new String(ac);
    }
}
