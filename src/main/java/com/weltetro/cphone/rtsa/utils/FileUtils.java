/*
 * Static file helpers: copying an assets path, whether a single file or a directory tree, into
 * storage; reading an asset into bytes; deleting a directory tree; appending byte chunks to a
 * time-named file under the app's external files folder; and listing the plain files in a folder.
 * saveFile calls getAllDataFileName to read its folder, and the other methods work on their own.
 */
package com.weltetro.cphone.rtsa.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 文件操作相关工具类
 */

public class FileUtils {

    /**
     * 将当前路径下的文件拷贝到 sd 卡中
     */
    public static boolean assetsCopyToSdcard(Context context, String assetsPath, String sdcardTargetPath) {
        InputStream inputStream;
        try {
            // AssetManager.list returns child names for a directory and an empty array for a plain
            // file, which is how the branch below tells the two apart.
            String[] fileList = context.getAssets().list(assetsPath);
            if (fileList == null) {
                return false;
            }

            if (fileList.length > 0) {// 如果是目录
                File file = new File(sdcardTargetPath);

                if (!file.exists()) {
                    file.mkdirs();
                }

                // 遍历目录
                for (String fileName : fileList) {
                    if (!TextUtils.isEmpty(fileName)) {
                        // The result of the recursive call is not checked, so this call's return
                        // value covers only its own listing and directory steps.
                        assetsCopyToSdcard(context, assetsPath + File.separator + fileName, sdcardTargetPath + File.separator + fileName);
                    }
                }
            } else {// 如果是单个文件
                inputStream = context.getAssets().open(assetsPath);
                File file = new File(sdcardTargetPath);
                // Opening the stream creates or truncates the target; its parent folder must
                // already exist, and for nested copies the directory branch above creates it
                // first.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = inputStream.read(buffer)) != -1) {// 循环从输入流读取，写入到 sdcard 中
                    fileOutputStream.write(buffer, 0, byteCount);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取assets目录文件内容
     */
    public static byte[] getAssetsImageData(Context context, String imgName) {
        InputStream ims = null;
        byte[] bytes = null;
        try {
            ims = context.getAssets().open(imgName);
            // The array is sized from available() and filled by a single read.
            int lenght = ims.available();
            bytes = new byte[lenght];
            ims.read(bytes);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

    /**
     * 递归删除目录下的所有文件及目录
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Files are deleted first and subdirectories are emptied by recursion, because delete only
        // removes an empty directory.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }


    //文件的写入
    public static void saveFile(byte[] b, Activity activity, long startTime) {
        String fileName = "bencoder";
        File filepath = activity.getExternalFilesDir(fileName);
        String filePlace = filepath.getPath() + "/";
        filepath.deleteOnExit();
        String startTimeStr = "bencoder_" + DateUtils.timetodate(startTime + "");
        long endTime = System.currentTimeMillis();
        ArrayList<String> fileArrayList = getAllDataFileName(filepath.getPath());
        for (int i = 0; i < fileArrayList.size(); i++) {

        }
        if (fileArrayList.size() > 5) {
            String fileLastName = fileArrayList.get(fileArrayList.size() - 1);
            File lastFile = new File(filepath.getPath() + "/" + fileLastName);
        }
        String name = "";
        // Within 60000 ms of startTime each chunk goes to the file named from the start time;
        // after that the name comes from the current time through DateUtils.timetodate.
        if (endTime - startTime > 60000) {
            name = "bencoder_" + DateUtils.timetodate(endTime + "");
        } else {
            name = startTimeStr;
        }
        try {
            File file = new File(filePlace + name);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode adds each chunk to the end, so repeated calls that resolve to the same
            // name build up one file.
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(b);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static ArrayList<String> getAllDataFileName(String fileDir) {
        ArrayList<String> ls = new ArrayList<>();
        File file = new File(fileDir);
        // The path must be an existing directory; otherwise listFiles gives null and the loop
        // throws.
        File[] files = file.listFiles();
        ls.clear();

        for (int i = 0; i < files.length; i++) {
            // Only plain files are listed, in the order listFiles returns them, and subdirectories
            // are skipped.
            if (files[i].isFile()) {
                ls.add(files[i].getName());
            } else {
                continue;
            }

        }
        return ls;
    }
}
