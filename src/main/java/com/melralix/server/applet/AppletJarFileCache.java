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
    long cacheSize = -1;
    long currentSize = 0;
    Random random = new Random();
    HashMap entries;
    HashSet usedKeys;
    File indexFile;

    public static AppletJarFileCache getInstance() {
        if (AppletWrapper.mode == 0) {
            File file = new File((new StringBuffer(String.valueOf(BrowserFactory.getAppletCacheDir()))).append(File.separator).append(decodeText("")).toString());
            if (instance == null) {
                if (file.exists()) {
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
            return this;
        }
    }

    public AppletJarFileCache(File file) {
        entries = new HashMap();
        usedKeys = new HashSet();
        indexFile = file;
        File file1 = indexFile;
        if (AppletWrapper.mode == 0) {
            if (file1.exists())
                return;
            file1 = new File(getCacheDir());
        }
        File file2 = file1;
        boolean flag = file2.exists();
        if (AppletWrapper.mode == 0 && !flag)
            file2.mkdirs();
        writeIndex();
    }

    public AppletJarFileCacheEntry getEntryForURL(String s) {
        if (AppletWrapper.mode == 0) {
            Object obj = entries.get(s);
            if (obj instanceof AppletJarFileCacheEntry)
                return (AppletJarFileCacheEntry)obj;
            // Pick a random key that is not used by another entry yet.
            long l = Math.abs(random.nextLong());
            while (usedKeys.contains(new Long(l)))
                l = Math.abs(random.nextLong());
            usedKeys.add(new Long(l));
            AppletJarFileCacheEntry appletjarfileentry = new AppletJarFileCacheEntry(s, l);
            entries.put(s, appletjarfileentry);
            return appletjarfileentry;
        } else {
            return null;
        }
    }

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
        return indexFile.getParentFile().getAbsolutePath();
    }

    public synchronized void clearCache() {
        Object aobj[] = entries.values().toArray();
        for (int i = 0; i < aobj.length; i++) {
            Object obj = aobj[i];
            if (obj instanceof AppletJarFileCacheEntry) {
                File file = ((AppletJarFileCacheEntry)obj).getFileEntry();
                if (file.exists())
                    file.delete();
            }
        }
        entries.clear();
        usedKeys.clear();
        currentSize = 0;
        writeIndex();
    }

    public synchronized void setCacheSize(long l) {
        cacheSize = l;
    }

    // A cache size of -1 means the cache is unlimited.
    public boolean canCache(long l) {
        boolean flag = cacheSize == -1L;
        if (AppletWrapper.mode == 0) {
            if (flag)
                return true;
            flag = l + currentSize < cacheSize;
        }
        if (AppletWrapper.mode == 0 && flag)
            return true;
        return false;
    }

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
