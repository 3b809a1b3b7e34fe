/*
 * Caches strings and JSON objects as files in a directory and evicts least recently used files to
 * stay under a byte limit and a file count limit. Instances are shared per directory and process
 * id through the static map. put writes the value to a file named by the key's hash and registers
 * it with DiskCacheStore, which tracks each file's last-use time plus running size and count
 * totals. getString refreshes the file's use time, reads it back and lets ExpiryCodec decide
 * whether a leading timestamp header marks it expired. An expired entry is deleted; otherwise the
 * header, if any, is stripped.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class FileCacheManager {

    private DiskCacheStore storage;
    /**
     * Keyed by absolute directory path plus the process id suffix, so each process gets its own
     * manager per directory.
     */
    private static Map<String, FileCacheManager> instances = new HashMap<String, FileCacheManager>();

    public static FileCacheManager getDefaultCache(Context ctx) {
        return getNamedCache(ctx, "FunCache");
    }

    public static FileCacheManager getNamedCache(Context ctx, String name) {
        File cacheDir = StorageUtils.getStorageFile(ctx, 4, name);
        // The size limit is 50 * 1,000,000 = 50,000,000 bytes; the method returns null when no
        // storage directory is available.
        return (cacheDir == null) ? null : getCacheForDir(cacheDir, 50 * (1000 * 1000), Integer.MAX_VALUE /**Default no count limit*/);
    }

    public static FileCacheManager getCacheForDir(File dir, long maxSize, int maxFileCount) {
        // getAbsoluteFile() concatenated as a string gives the same text as getAbsolutePath(), so
        // lookup and insert use one key.
        FileCacheManager instance = instances.get(dir.getAbsoluteFile() + processSuffix());
        if (instance == null) {
            instance = new FileCacheManager(dir, maxSize, maxFileCount);
            instances.put(dir.getAbsolutePath() + processSuffix(), instance);
        }
        return instance;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * @param maxFileSize in bytes
     */
    private FileCacheManager(File dir, long maxFileSize, int maxFileCount) {
        // The directory is created up front so DiskCacheStore can list and write into it; failure
        // throws rather than returning a manager without a directory.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        storage = new DiskCacheStore(dir, maxFileSize, maxFileCount);
    }

    /**
     * Parses an optional header at the start of stored text: 13 digits of save time in
     * milliseconds, a '-', the lifetime in seconds, a space, then the value. For example,
     * "0000000001000-60 v" was saved at 1000 ms, expires once now exceeds 1000 + 60*1000 = 61000,
     * and holds the value "v".
     */
    static class ExpiryCodec {
        private ExpiryCodec() {
        }

        public static boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }

        public static boolean isExpired(byte[] bufferWithHeader) {

            String[] strs = splitHeader(bufferWithHeader);
            if (strs != null && strs.length == 2) {
                String saveTimeStr = strs[0];
                // Leading zeros are stripped before parsing; an all-zero field becomes empty and
                // ends in the NumberFormatException branch.
                while (saveTimeStr.startsWith("0")) {
                    saveTimeStr = saveTimeStr.substring(1, saveTimeStr.length());
                }
                // Non-numeric header fields are treated as no valid header.
                try {
                    long saveTime = Long.valueOf(saveTimeStr);
                    long deleteAfter = Long.valueOf(strs[1]);
                    // The lifetime is multiplied by 1000 so both sides are compared in
                    // milliseconds.
                    if (System.currentTimeMillis() > saveTime + 1000*deleteAfter) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return false;
        }

        /**
         * Text without a valid header is returned unchanged; with one, everything after the first
         * space is the value.
         */
        public static String extractValue(String strInfo) {
            return strInfo != null && hasValidHeader(strInfo.getBytes()) ?
                    strInfo.substring(strInfo.indexOf(' ') + 1, strInfo.length()) :
                    strInfo;
        }

        private static boolean hasValidHeader(byte[] buf) {
            // A header needs more than 15 bytes, a '-' at index 13 and its first space after index
            // 14, which leaves at least one byte for the lifetime. Bytes are compared with chars,
            // which matches only for single-byte characters such as these ASCII markers.
            return !(buf == null || buf.length <= 15) && buf[13] == '-' && indexOfChar(buf, ' ') > 14;
        }

        private static String[] splitHeader(byte[] bufferWithHeader) {
            // Returns the save time from bytes 0 to 12 and the lifetime from byte 14 up to the
            // first space, or null when there is no valid header.
            return (hasValidHeader(bufferWithHeader)) ?
                    new String[]{new String(copyRange(bufferWithHeader, 0, 13)), new String(copyRange(bufferWithHeader, 14, indexOfChar(bufferWithHeader, ' ')))} :
                    null;
        }
        private static int indexOfChar(byte[] buf, char c) {
            for (int x = 0; x < buf.length; x++) {
                if (buf[x] == c) {
                    return x;
                }
            }
            return -1;
        }

        /**
         * Copies the range [from, to); if to runs past the array, the missing tail stays
         * zero-filled.
         */
        private static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0)
                throw new IllegalArgumentException(from + " > " + to);
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from,
                    copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }

    }

    /**
     * Tracks the cache directory's contents in memory: a last-use time per file, plus running
     * totals of bytes and files that addFile, deleteEntry and eviction keep updated. The class is
     * non-static, so it is created by its enclosing manager.
     */
    public class DiskCacheStore {

        protected File directory;
        private final long sizeLimit;
        private final int countLimit;
        /**
         * The map is synchronized, but iterating it still needs an explicit lock on it, as
         * evictOldest does.
         */
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;

        private DiskCacheStore(File directory, long sizeLimit, int countLimit) {
            this.directory = directory;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            scanExistingFiles();
        }

        private void scanExistingFiles() {
            // Scanning runs on a separate thread so construction does not wait on listing the
            // directory; the totals stay zero until the scan finishes and are then overwritten
            // with set(), not added to.
            Thread initTask = new Thread(new Runnable() {
                @Override
                public void run() {
                    int size = 0;
                    int count = 0;
                    File[] cachedFiles = directory.listFiles();
                    if (cachedFiles != null) { // listFiles() may return null
                        for (File cachedFile : cachedFiles) {
                            size += fileSize(cachedFile);
                            count += 1;
                            fileTimes.put(cachedFile, cachedFile.lastModified());
                        }
                        totalSize.set(size);
                        fileCount.set(count);
                    }
                }
            });

            initTask.start();
        }

        public void addFile(File file) {
            int curCacheCount = fileCount.get();
            // Evicts oldest files until one more file fits within countLimit, lowering the count
            // by one per eviction.
            while (curCacheCount + 1 > countLimit) {
                long freedSize = evictOldest();
                totalSize.addAndGet(-freedSize);
                curCacheCount = fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);

            // The size is read from disk, so the file must already be written and closed, as put
            // does before calling this.
            final long valueSize = fileSize(file);
            long curCacheSize = totalSize.get();
            // Evicts oldest files until the new file fits under sizeLimit or no tracked file is
            // left.
            while (curCacheSize + valueSize > sizeLimit && !fileTimes.isEmpty()) {
                // For example, with the 50,000,000-byte limit, 49,990,000 bytes used and a
                // 20,000-byte file, files are evicted until at most 49,980,000 bytes remain.
                long freedSize = evictOldest();
                curCacheSize = totalSize.addAndGet(-freedSize);
            }
            totalSize.addAndGet(valueSize);

            Long currentTime = System.currentTimeMillis();
            // The time is written both to disk and to the map, so a later rescan, which reads
            // lastModified, sees the same order.
            file.setLastModified(currentTime);
            fileTimes.put(file, currentTime);
        }

        /**
         * Marks the key's file as just used, on disk and in the map, whether or not the file
         * exists; this recency decides which file evictOldest removes.
         */
        public File touchFile(String key) {
            File file = fileForKey(key);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            fileTimes.put(file, currentTime);
            return file;
        }

        public File fileForKey(String key) {
            // Files are named by the key's decimal hashCode, so keys with equal hash codes share
            // one file.
            return new File(directory, "" + key.hashCode());
        }

        public boolean deleteEntry(String key) {
            // touchFile is used here to resolve the file; the map entry it refreshes is removed
            // below if the file is gone.
            File image = touchFile(key);
            long size = fileSize(image);
            boolean deleted = image.delete();
            // The totals change only when the delete succeeds, so a missing file leaves them
            // untouched.
            if (deleted) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            if (!image.exists()) {
                fileTimes.remove(image);
            }
            return deleted;
        }

        /**
         * Returns the bytes freed by deleting the oldest file, or 0 when nothing is tracked. The
         * map entry stays if the delete fails and the file still exists.
         */
        private long evictOldest() {
            long freed = 0;
            if (!fileTimes.isEmpty()) {
                File mostLongUsedFile = null;
                Long oldestUsage = null;
                Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
                // Finds the entry with the smallest last-use time by a linear scan under the map's
                // lock.
                synchronized (fileTimes) {
                    for (Map.Entry<File, Long> entry : entries) {
                        if (mostLongUsedFile == null) {
                            mostLongUsedFile = entry.getKey();
                            oldestUsage = entry.getValue();
                        } else {
                            Long lastValueUsage = entry.getValue();
                            if (lastValueUsage < oldestUsage) {
                                oldestUsage = lastValueUsage;
                                mostLongUsedFile = entry.getKey();
                            }
                        }
                    }
                }
                if (mostLongUsedFile != null) {
                    freed = fileSize(mostLongUsedFile);
                    // An entry whose file is already absent is also dropped, which clears stale
                    // entries added by touchFile; File.length() reports 0 for such a file, so
                    // nothing is subtracted.
                    if (mostLongUsedFile.delete() || !mostLongUsedFile.exists()) {
                        fileTimes.remove(mostLongUsedFile);
                    }
                }

            }
            return freed;
        }

        public long fileSize(File file) {
            return file.length();
        }

    }

    public void put(String key, String value) {
        // Removing the old entry first keeps the totals from counting the replaced file twice.
        storage.deleteEntry(key);
        File file = storage.fileForKey(key);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            // The value is written as given; no expiry header is added here.
            out.write(value);
        } catch (IOException e) {
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
            }
            // Registration runs even if writing failed, using whatever size the file has on disk.
            storage.addFile(file);
        }
    }

    public String getString(String key) {
        // Reading also refreshes the use time, so frequently read entries stay in the cache
        // longer.
        File file = storage.touchFile(key);
        String result = null;
        if (file.exists()) {
            boolean deleteFlag = false;
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader(file));
                String tmp;
                String strInfo = "";
                // Lines are joined without their terminators, so a value stored with line breaks
                // comes back without them.
                while ((tmp = in.readLine()) != null) {
                    strInfo += tmp;
                }
                if (ExpiryCodec.isExpired(strInfo)) {
                    deleteFlag = true;
                } else {
                    result = ExpiryCodec.extractValue(strInfo);
                }
            } catch (IOException e) {
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                }
                if (deleteFlag) {
                    // Deletion of an expired entry waits until the reader is closed.
                    remove(key);
                }
            }
        }
        return result;
    }

    public void putJson(String key, JSONObject jsObject) {
        if (jsObject != null) {
            this.put(key, jsObject.toString());
        }
    }

    public JSONObject getJson(String key) {
        String JSONString = getString(key);
        JSONObject object = null;
        try {
            // Construction exceptions are caught, so a missing or unparsable string yields null.
            object = new JSONObject(JSONString);
        } catch (Exception e) {
        }
        return object;
    }

    public boolean remove(String key) {
        return storage.deleteEntry(key);
    }

}
