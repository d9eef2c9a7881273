// Stand-in for RxCache 2.x by z-chu (com.zchu:rxcache, not served here), written from the app's calls:
// a two-level cache: a memory LRU (bounded by memoryMax bytes of the values' JSON) over files in diskDir
// (one per key, written by the disk converter, oldest dropped past diskMax bytes, all dropped when appVersion
// changes). load() emits the value found or fails with NullPointerException when the key is not cached.
package com.zchu.rxcache;

import com.google.gson.Gson;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

public final class RxCache {
    private static final String VERSION_FILE = "rxcache.version";
    private final File diskDir;
    private final GsonDiskConverter converter;
    private final int memoryMax;
    private final long diskMax;
    private final Gson gson = new Gson();
    private final LinkedHashMap<String, Object> memory = new LinkedHashMap<>(16, 0.75f, true);
    private final Map<String, Integer> memorySizes = new LinkedHashMap<>();
    private int memorySize;

    private RxCache(Builder builder) {
        diskDir = builder.diskDir;
        converter = builder.diskConverter != null ? builder.diskConverter : new GsonDiskConverter();
        memoryMax = builder.memoryMax;
        diskMax = builder.diskMax;
        if (diskDir != null) checkVersion(builder.appVersion);
    }

    public <T> Observable<CacheResult<T>> load(final String key, final Class<T> type) {
        return Observable.create(emitter -> {
            T value = read(md5(key), type);
            if (emitter.isDisposed()) return;
            if (value != null) {
                emitter.onNext(new CacheResult<>(value));
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException("Not find the key corresponding to the cache"));
            }
        });
    }

    /**
     * The target is ignored in this stub, so each value goes to memory and, when a disk directory
     * is set, to disk; the library writes only to the levels the CacheTarget names.
     */
    public <T> Observable<Boolean> save(final String key, final T value, final CacheTarget target) {
        return Observable.create(emitter -> {
            boolean saved = write(md5(key), value);
            if (!emitter.isDisposed()) {
                emitter.onNext(saved);
                emitter.onComplete();
            }
        });
    }

    public synchronized boolean remove(String key) {
        String name = md5(key);
        removeFromMemory(name);
        File file = diskDir == null ? null : new File(diskDir, name);
        return file == null || !file.exists() || file.delete();
    }

    private synchronized <T> T read(String name, Class<T> type) {
        Object cached = memory.get(name);
        if (type.isInstance(cached)) return type.cast(cached);
        if (diskDir == null) return null;
        File file = new File(diskDir, name);
        if (!file.isFile()) return null;
        T value;
        try (InputStream in = new FileInputStream(file)) {
            value = converter.load(in, type);
        } catch (Exception e) {
            file.delete();
            return null;
        }
        if (value != null) putInMemory(name, value);
        return value;
    }

    private synchronized boolean write(String name, Object value) {
        if (value == null) return false;
        putInMemory(name, value);
        if (diskDir == null) return true;
        if (!diskDir.isDirectory() && !diskDir.mkdirs()) return false;
        File file = new File(diskDir, name);
        boolean written;
        try (OutputStream out = new FileOutputStream(file)) {
            written = converter.writer(out, value);
        } catch (IOException e) {
            written = false;
        }
        if (!written) file.delete();
        trimDisk();
        return written;
    }

    private void putInMemory(String name, Object value) {
        removeFromMemory(name);
        int size = gson.toJson(value).length() * 2;
        if (size > memoryMax) return;
        memory.put(name, value);
        memorySizes.put(name, size);
        memorySize += size;
        Iterator<String> eldest = memory.keySet().iterator();
        while (memorySize > memoryMax && eldest.hasNext()) {
            String old = eldest.next();
            eldest.remove();
            Integer oldSize = memorySizes.remove(old);
            memorySize -= oldSize == null ? 0 : oldSize;
        }
    }

    private void removeFromMemory(String name) {
        memory.remove(name);
        Integer size = memorySizes.remove(name);
        if (size != null) memorySize -= size;
    }

    private void trimDisk() {
        File[] files = diskDir.listFiles(f -> f.isFile() && !f.getName().equals(VERSION_FILE));
        if (files == null) return;
        long total = 0;
        for (File file : files) total += file.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > diskMax && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private void checkVersion(int appVersion) {
        File versionFile = new File(diskDir, VERSION_FILE);
        String version = String.valueOf(appVersion);
        try {
            if (versionFile.isFile() && version.equals(new String(readAll(versionFile), StandardCharsets.UTF_8))) return;
            File[] files = diskDir.listFiles();
            if (files != null) for (File file : files) file.delete();
            if (!diskDir.isDirectory() && !diskDir.mkdirs()) return;
            try (OutputStream out = new FileOutputStream(versionFile)) {
                out.write(version.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // an unreadable cache directory only means nothing is found on disk
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return Arrays.copyOf(bytes, read);
        }
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private int appVersion = 1;
        private File diskDir;
        private GsonDiskConverter diskConverter;
        private int memoryMax = (int) (Runtime.getRuntime().maxMemory() / 8);
        private long diskMax = 50L * 1024 * 1024;

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(GsonDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        public Builder memoryMax(int memoryMax) {
            this.memoryMax = memoryMax;
            return this;
        }

        public Builder diskMax(long diskMax) {
            this.diskMax = diskMax;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
