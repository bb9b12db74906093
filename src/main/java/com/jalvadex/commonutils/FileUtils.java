/*
 * Static helpers that resolve the app's cache, icon, video and download folders and create them on
 * demand, plus routines to copy files, write bytes or streams, and read or write properties files.
 * The folder lookups branch on API level. On Q and later they use the context's external files
 * dir, named by the sub-folder alone. Below Q they join the external storage root (or the internal
 * cache dir when no card is mounted) with a root path and the sub-folder. The getDir and
 * getDownloadDir variants end in createDirs, so the path they return exists as a directory or they
 * return null.
 */
package com.jalvadex.commonutils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {
    // 缓存根目录
    public static final String ROOT_DIR = "Android/data/" + UIUtils.getPackageName() + "/cache";
    // 下载根目录
    public static final String ROOT_DOWNLOAD_DIR = "Android/data/" + UIUtils.getPackageName() + "/download";
    // 视频存放文件夹
    public static final String VIDEO_DIR = "video";
    // 下载数据存放文件夹
    public static final String DOWNLOAD_DIR = "download";
    // 下载图标存放文件夹
    public static final String DOWNLOAD_ICON_DIR = "download_icon";
    // 下载APK文件夹
    public static final String APK_DIR = DOWNLOAD_DIR + File.separator + "apk";
    // 数据存放文件夹
    public static final String CACHE_DIR = "DOWNLOAD_INFO_HASHMAP";
    // icon存放文件夹
    public static final String ICON_DIR = "icon";

    // 公共目录名称
    public static String DIRECTORY_ALARMS = "Alarms";
    /**
     * None of these public names is read by any method of this class, and since they are not final
     * any caller can reassign them.
     */
    public static String DIRECTORY_AUDIOBOOKS = "Audiobooks";
    public static String DIRECTORY_DCIM = "DCIM";
    public static String DIRECTORY_DOCUMENTS = "Documents";
    public static String DIRECTORY_DOWNLOADS = "Download";
    public static String DIRECTORY_MOVIES = "Movies";
    public static String DIRECTORY_MUSIC = "Music";
    public static String DIRECTORY_NOTIFICATIONS = "Notifications";
    public static String DIRECTORY_PICTURES = "Pictures";
    public static String DIRECTORY_PODCASTS = "Podcasts";
    public static String DIRECTORY_RINGTONES = "Ringtones";
    public static String DIRECTORY_SCREENSHOTS = "Screenshots";

    /**
     * SD卡是否存在
     */
    public static boolean isSDCardAvailable() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so a read-only mount reports a
        // different state and counts as unavailable here.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * 获取下载数据的保存地址
     */
    public static String getDownloadDir() {
        // Below Q with a mounted card this gives <external>/Android/data/<pkg>/cache/download/; on
        // Q it is the external files dir named "download".
        return getDir(ROOT_DIR, DOWNLOAD_DIR);
    }


    /**
     * 获取数据缓存的保存地址
     */
    public static String getCacheDir() {
        // CACHE_DIR is the folder name DOWNLOAD_INFO_HASHMAP, so below Q this resolves to
        // <external>/Android/data/<pkg>/cache/DOWNLOAD_INFO_HASHMAP/.
        return getDir(ROOT_DIR, CACHE_DIR);
    }

    /**
     * 获取icon缓存的保存地址
     */
    public static String getIconDir() {
        return getDir(ROOT_DIR, ICON_DIR);
    }

    /**
     * 获取下载icon的保存地址
     */
    public static String getDownIconDir() {
        // On Q and above the root argument is ignored. Below Q this resolves to
        // <external>/ROOT_DIR/download_icon/ when the card is mounted.
        return getDir(ROOT_DIR, DOWNLOAD_ICON_DIR);
    }


    /**
     * 获取video保存的文件夹
     */
    public static String getVideoDir() {
        return getDir(ROOT_DIR, VIDEO_DIR);
    }


    /**
     * 获取APP下载APK存放的地址
     * Android/data/包名/download/download/apk
     */
    public static String getAPKDir() {
        // The Q branch does not go through createDirs; getExternalFilesDir makes the folder
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return UIUtils.getContext().getExternalFilesDir(APK_DIR).getAbsolutePath();
        } else {
            // APK_DIR already starts with "download", so below Q the path is
            // <external>/Android/data/<pkg>/download/download/apk/.
            return getDownloadDir(ROOT_DOWNLOAD_DIR, APK_DIR);
        }
    }

    /**
     * 获取目录:
     * 优先获取多媒体外部存储ROOT_DIR文件下：Android/data/包名/cache
     * 找不到的情况下，获取内部数据的存储：""(内部存储该文件下卸载应用就没有数据)
     * 在该目录下创建业务的文件夹
     */
    public static String getDir(String name) {
        // Unlike the two-argument form, the root below Q is fixed to ROOT_DIR. For example,
        // getDir("video") gives <external>/Android/data/<pkg>/cache/video/, or <cacheDir>/video/
        // without a mounted card.
        StringBuilder sb = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Q path has no trailing separator, while the path built below Q ends in one, so
            // callers appending a file name see both shapes.
            sb.append(UIUtils.getContext().getExternalFilesDir(name).getAbsolutePath());
        } else {
            if (isSDCardAvailable()) {
                sb.append(getExternalStoragePath(ROOT_DIR));
            } else {
                sb.append(getCachePath());
            }
            // Both possible bases already end in a separator, so the name is appended directly.
            sb.append(name);
            sb.append(File.separator);
        }
        String path = sb.toString();

        // createDirs is true when the path is already a directory or mkdirs succeeds; a plain file
        // at that path yields null.
        if (createDirs(path)) {
            return path;
        } else {
            return null;
        }
    }


    /**
     * 获取目录:
     * 优先获取多媒体外部存储rootPath文件下
     * 找不到的情况下，获取内部数据的存储：""(内部存储该文件下卸载应用就没有数据)
     * 在该目录下创建业务的文件夹
     */
    public static String getDir(String rootPath, String dir) {
        // The same build as getDir(name) but with the caller's root. On Q the rootPath argument is
        // not used and only dir names the folder.
        StringBuilder sb = new StringBuilder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb.append(UIUtils.getContext().getExternalFilesDir(dir).getAbsolutePath());
        } else {
            if (isSDCardAvailable()) {
                sb.append(getExternalStoragePath(rootPath));
            } else {
                // /data/data/pkgName/cache/....
                sb.append(getCachePath());
            }
            sb.append(dir);
            sb.append(File.separator);
        }
        String path = sb.toString();

        if (createDirs(path)) {
            return path;
        } else {
            return null;
        }
    }

    /**
     * 获取文件下载目录:
     * 优先获取多媒体外部存储（没有卸载应用、系统重启，图片仍然存在；如果卸载应用数据就没有的了）：rootDownloadDir
     * 找不到的情况下，获取内部数据的存储：""(内部存储该文件下卸载应用就没有数据)
     * 在该目录下创建业务的文件夹
     */
    public static String getDownloadDir(String rootDownloadDir, String dir) {
        // The body matches getDir(rootPath, dir) step for step; it takes a download root such as
        // ROOT_DOWNLOAD_DIR instead of the cache root.
        StringBuilder sb = new StringBuilder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb.append(UIUtils.getContext().getExternalFilesDir(dir).getAbsolutePath());
        } else {
            if (isSDCardAvailable()) {
                sb.append(getExternalStoragePath(rootDownloadDir));
            } else {
                // /data/data/pkgName/cache/....
                sb.append(getCachePath());
            }
            sb.append(dir);
            sb.append(File.separator);
        }
        String path = sb.toString();

        if (createDirs(path)) {
            return path;
        } else {
            return null;
        }
    }


    /**
     * 外部存储根目录下的name目录
     *
     * @return String
     */
    public static String getExternalStoragePath(String name) {
        // For example, "Android/data/<pkg>/cache" becomes "<external>/Android/data/<pkg>/cache/";
        // the trailing separator lets the callers append a folder name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + name + File.separator;
    }

    /**
     * 获取内部存储总的缓存文件夹
     */
    public static String getCachePath() {
        // Returns null when the context reports no cache dir, otherwise the absolute path with a
        // trailing "/".
        File f = UIUtils.getContext().getCacheDir();
        if (null == f) {
            return null;
        } else {
            return f.getAbsolutePath() + "/";
        }
    }

    /**
     * Only builds a File object: the folder is created through getDir, but the apk file itself is
     * not. Below Q, getApk(ROOT_DOWNLOAD_DIR, "apk", "app") gives
     * <external>/Android/data/<pkg>/download/apk//app.apk, and File collapses the doubled
     * separator.
     */
    public static File getApk(String rootDir, String temp, String name) {
        StringBuffer sb = new StringBuffer(getDir(rootDir, temp));
        sb.append(File.separator);
        sb.append(name);
        sb.append(".apk");
        return new File(sb.toString());
    }

    /**
     * Uses the fixed sub-folder "apk". The first argument is the storage root below Q and is
     * ignored on Q.
     */
    public static File getApk(String url, String name) {
        return getApk(url, "apk", name);
    }

    /**
     * Deletes the apk only when it exists, and the outcome of delete is not passed back.
     */
    public static void deleteApk(String dir, String name) {
        File f = getApk(dir, name);
        if (f != null && f.exists())
            f.delete();
    }

    /**
     * mkdirs also creates any missing parents, and it returns false when creation fails or a file
     * already holds the path.
     */
    public static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory())
            return true;
        else {
            return file.mkdirs();
        }
    }

    public static boolean copyFile(String src, String dsc, boolean isMove) {
        return copyFile(new File(src), new File(dsc), isMove);
    }

    /**
     * The source must be an existing regular file. The destination is created or truncated, but
     * its parent folder is not made, so a missing parent raises an exception and the method
     * returns false.
     */
    public static boolean copyFile(File src, File dsc, boolean isMove) {
        if (!src.exists() || !src.isFile())
            return false;
        FileOutputStream fos = null;
        InputStream fis = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dsc);
            byte[] bytes = new byte[1024];
            int c;
            // read returns -1 at end of stream, which ends the loop, and each chunk of up to 1024
            // bytes is flushed as it is written.
            while ((c = fis.read(bytes)) > 0) {
                fos.write(bytes, 0, c);
                fos.flush();
            }
            // The source is removed only after every byte was written; an exception before this
            // point leaves it in place. The return value stays true whatever delete reports.
            if (isMove)
                src.delete();
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.close(fos);
            IOUtils.close(fis);
        }
        return true;
    }

    /**
     * 判断是否可写
     */
    public static boolean isWriteable(String newPath) {
        // Works for files and directories alike: a null or empty path, a missing path or one
        // without write access gives false.
        try {
            if (TextUtils.isEmpty(newPath))
                return false;
            File destDir = new File(newPath);
            return destDir.exists() && destDir.canWrite();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 利用linux系统自带的chmod命令可以指定目录及其子目录完整的权限。
     *
     * @param path 需要修改权限的文件目录（可以是文件目录也可以是文件）
     * @param mode 新的权限码
     */
    public static void chmod(String path, String mode) {
        try {
            // exec splits the single string on whitespace, so chmod("/data/x", "777") runs chmod
            // with the arguments 777 and /data/x. exec does not wait for the process, and a
            // failure to start it is swallowed.
            String command = "chmod" + " " + mode + " " + path;
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }

    /**
     * The caller's stream is closed on every path, even when nothing is written. When the file
     * exists and isOverWrite is false, or the stream is null, nothing is written and the result is
     * false. Missing parent folders are created first.
     */
    public static boolean writeFile(InputStream is, String absoluteFilePath, boolean isOverWrite) {
        FileOutputStream os = null;
        boolean ret = false;
        File file = new File(absoluteFilePath);
        try {
            // 如果文件已存在
            if (isOverWrite && file.exists()) {
                file.delete();
            }
            if (!file.exists() && is != null) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                byte[] b = new byte[1024];
                int len = 0;
                os = new FileOutputStream(file);
                while ((len = is.read(b)) != -1) {
                    os.write(b, 0, len);
                }
                // ret becomes true only after the whole stream has been copied without an
                // exception.
                ret = true;
            }
        } catch (Exception e) {

        } finally {
            IOUtils.close(os);
            IOUtils.close(is);
        }
        return ret;
    }

    /**
     * @param absoluteFilePath 文件绝对路径
     * @param isAppend         是否追加写文件
     */
    public static boolean writeFile(byte[] data, String absoluteFilePath, boolean isAppend) {
        // With isAppend false an existing file is deleted and recreated empty. For example, an
        // existing 10-byte file plus 5 bytes gives 15 bytes when appending and 5 bytes otherwise.
        // The result is false when the file cannot be written or any step throws.
        RandomAccessFile raf = null;
        File file = new File(absoluteFilePath);
        boolean ret = false;
        try {
            if (file.exists()) {
                if (!isAppend) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                // Seeking to the current length is what makes this an append, and after a recreate
                // the length is 0, so writing starts at the beginning.
                raf.seek(raf.length());
                raf.write(data);
                ret = true;
            }
        } catch (Exception e) {

        } finally {
            IOUtils.close(raf);
        }
        return ret;
    }

    public static boolean writeFile(String data, String absoluteFilePath, boolean isAppend) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return writeFile(data.getBytes(), absoluteFilePath, isAppend);
    }

    /**
     * Rewrites the whole file with one key set or replaced, and creates the file if it is missing.
     * A blank key or path gives false, and so does a null value, because Properties, being a
     * Hashtable, throws on null values.
     */
    public static boolean writeProperties(String absoluteFilePath, String keyName,
                                       String keyValue, String comments) {
        if (TextUtils.isEmpty(keyName) || TextUtils.isEmpty(absoluteFilePath)) {
            return false;
        }
        File file = new File(absoluteFilePath);
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fin = new FileInputStream(file);
            Properties properties = new Properties();
            // The load must finish before the FileOutputStream below truncates the same file, or
            // the existing keys would be lost.
            properties.load(fin);
            properties.setProperty(keyName, keyValue);
            fout = new FileOutputStream(file);
            // store writes the comments line (when not null) and a timestamp comment ahead of all
            // entries.
            properties.store(fout, comments);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.close(fin);
            IOUtils.close(fout);
        }
    }

    /**
     * Creates an empty file as a side effect when none exists. It returns defValue when the key is
     * absent, and null for a blank key or path or on an I/O error.
     */
    public static String readProperties(String absoluteFilePath, String keyName,
                                        String defValue) {
        if (TextUtils.isEmpty(keyName) || TextUtils.isEmpty(absoluteFilePath)) {
            return null;
        }
        File file = new File(absoluteFilePath);
        FileInputStream fin = null;
        String ret = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fin = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fin);
            ret = properties.getProperty(keyName, defValue);
        } catch (IOException e) {

        } finally {
            IOUtils.close(fin);
        }
        return ret;
    }

    /**
     * With append true the file's keys are loaded first and then overlaid by the map; with append
     * false they are dropped. For example, a file holding a=1 with the map {b=2} ends as a=1,b=2
     * or just b=2. A null or empty map or a blank path gives false.
     */
    public static boolean writeMap(String absoluteFilePath, Map<String, String> map, boolean append, String comments) {
        if (map == null || map.size() == 0 || TextUtils.isEmpty(absoluteFilePath)) {
            return false;
        }
        File file = new File(absoluteFilePath);
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            Properties properties = new Properties();
            if (append) {
                fin = new FileInputStream(file);
                properties.load(fin);
            }
            properties.putAll(map);
            fout = new FileOutputStream(file);
            properties.store(fout, comments);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.close(fin);
            IOUtils.close(fout);
        }
    }

    /**
     * A missing file is created empty, and an empty file yields an empty map. The result is null
     * for a blank path or when any step throws.
     */
    public static Map<String, String> readMap(String absoluteFilePath, String defValue) {
        if (TextUtils.isEmpty(absoluteFilePath)) {
            return null;
        }
        File file = new File(absoluteFilePath);
        FileInputStream fin = null;
        Map<String, String> ret = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fin = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fin);
            // Properties is a Map of Object to Object; the raw cast copies its entries, which load
            // always reads as Strings, into a new HashMap.
            ret = new HashMap<String, String>((Map) properties);
        } catch (Exception e) {

        } finally {
            IOUtils.close(fin);
        }
        return ret;
    }

    /**
     * 拷贝文件
     *
     * @param src      String
     * @param dst      String
     * @param isRemove boolean
     * @return boolean
     */
    public static boolean copy(String src, String dst, boolean isRemove) {
        // Only existence is checked, so a directory source fails when it is opened and returns
        // false. With isRemove set, the source is deleted after the finally has closed both
        // streams, and only when the copy succeeded.
        File file = new File(src);
        if (!file.exists()) {//源文件不存在
            return false;
        }

        File file2 = new File(dst);
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(file2);
            byte[] b = new byte[1024];
            int i = 0;
            while ((i = fileInputStream.read(b)) != -1) {
                fileOutputStream.write(b, 0, i);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.close(fileInputStream);
            IOUtils.close(fileOutputStream);
        }
        if (isRemove) {
            file.delete();
        }
        return true;
    }

}
