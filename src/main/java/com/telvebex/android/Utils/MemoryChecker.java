/*
 * Returns the free space on external storage in whole gigabytes, computed from block size times
 * available blocks. If a StatFs cannot be built from the path or the absolute path, it returns 20.
 */
package com.telvebex.android.Utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

public class MemoryChecker {

    private static final String TAG = "MemoryChecker";


    public static long checkMemory() {
        // Fallback returned only when both StatFs constructions throw.
        long MEMORY = (long) 20;
        StatFs stat;
        try {
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } catch (Exception e) {
            try {    //fall back to the absolute path
                stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            } catch (Exception ex) {
                return MEMORY;
            }
        }
        if (stat == null)
            return 0L;

        long bytesAvailable, blockSize, availableBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        bytesAvailable = blockSize * availableBlocks;
        long MB = bytesAvailable / (1024 * 1024);   //for MB
        Log.d(TAG, "checkMemory: ");

        // Integer division truncates at both steps. For example, 4096-byte blocks times 2621440
        // free blocks gives 10240 MB, which is 10 GB, and 1.9 GB free gives 1.
        long TOTAL = MB / 1024; //free space in GB

        return TOTAL;
    }
}
