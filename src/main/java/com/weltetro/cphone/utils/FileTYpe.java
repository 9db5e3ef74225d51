package com.weltetro.cphone.utils;

import java.util.Locale;

/**
 * File kinds by name extension.
 */
public class FileTYpe {

    public static boolean isImg(String path) {
        String extension = getExtension(path);
        return extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")
                || extension.equals("gif") || extension.equals("bmp") || extension.equals("webp");
    }

    public static boolean isApk(String path) {
        return getExtension(path).equals("apk");
    }

    /**
     * The file_type sent with an upload to the cloud phone: 1 APK, 2 image, 3 any other file.
     */
    public static int getFileType(String path) {
        return isApk(path) ? 1 : isImg(path) ? 2 : 3;
    }

    private static String getExtension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }
}
