package com.lansarex.ott.instaplaysdk.instaplaydownload;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//touches the device file exclusively, other file should not touch it, implements operations that are thread safe effectively

public final class DownloadFileLock {

    /**
     * check if the file exist on device
     *
     * @param filepath 下载的文件路径
     * @return true表示文件存在
     */
    public static final synchronized boolean fileExists(String filepath) {
        File file = new File(filepath);
        return file.exists();
    }

    /**
     * get file length, this is useful for cases where we want to see if app died while a file was being downloaded, so we can
     * download the partial content again.
     *
     * @param filepath 下载的文件路径
     * @return 返回下载文件的文件大小
     */
    public static final synchronized long getFileLength(String filepath) {
        // Stays 0 when the file is missing, so a missing file and an empty file read the same to
        // callers that resume from this offset.
        long result = 0;
        File file = new File(filepath);
        if (file.exists()) {
            result = file.length();
        }
        return result;
    }

    /**
     * instead of creating a FileOutputStream from service class, due to file lock issues, it is better to get the outputstream handle
     * using this method
     *
     * @param filepath 下载的文件路径
     * @throws FileNotFoundException FileNotFoundException
     */
    public static final synchronized FileOutputStream getOutputStreamForAppend(String filepath) throws FileNotFoundException {
        // Append mode: a resumed download keeps the bytes already on disk, and the file is created
        // if it is absent.
        FileOutputStream fos = new FileOutputStream(filepath, true);
        return fos;
    }

    /**
     * writes a buffer of data to the filestream
     *
     * @param fos  文件输出流
     * @param data 存储数据
     * @throws IOException IOException
     */
    public static final synchronized void write(FileOutputStream fos, byte[] data) throws IOException {
        // Synchronized on the class, so writes from different threads never interleave with each
        // other or with deletes here.
        fos.write(data);
    }

    /**
     * flush and close file stream
     *
     * @param fos fos 文件输出流
     * @throws IOException IOException
     */
    public static final synchronized void flushClose(FileOutputStream fos) throws IOException {
        // Flush comes before close; if flush throws, close is skipped and the caller still owns
        // the open stream.
        fos.flush();
        fos.close();
    }


    /**
     * 删除该路径下的文件
     *
     * @param fileName fileName 文件名
     * @return true表示文件已删除或不存在
     */
    public static final synchronized boolean deleteDeviceFile(String fileName) {
        // Starts true so a path with no file counts as deleted; only a failed delete of an
        // existing file returns false.
        boolean result = true;
        File file = new File(fileName);

        if (file.exists()) {
            //file exists, so we should delete this
            result = file.delete();
        }
        return result;
    }

}
