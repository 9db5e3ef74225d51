package com.weltetro.cphone.utils;

import java.io.File;

public class FileUtils {

    /**
     * MD5 of the file's content in hex, or null when it cannot be read.
     */
    public static String getFileMD5(File file) {
        return com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file);
    }
}
