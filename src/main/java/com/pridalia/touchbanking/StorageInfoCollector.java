/*
 * Reports total device storage in megabytes under one of two result names, chosen by API level.
 * From KitKat on it uses StatFs's long getters, and below that the int ones; both paths follow the
 * same arithmetic. The totals for the data partition and the external storage directory are
 * summed. Only the data total is kept when the two sizes are equal or when the external path
 * contains a certain marker.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.android.volley.R$1;

public class StorageInfoCollector implements SecurityCheck {
    @Override
    public String getName() {
        return XorStrings.getChars(405, "");
    }

    @Override
    public void check(Context context, CheckReport report) {
        try {
            String storageName;
            String storageSize;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                storageName = R$1.toString("", 6);
                storageSize = computeStorageMb();
            } else {
                storageName = R$1.toString("", 187);
                storageSize = computeStorageMbLegacy();
            }

            report.addResult(storageName, storageSize);
        } catch (IllegalArgumentException e) {
            report.addResult(XorStrings.getChars(5, ""), "");
        }
    }



    /**
     * Each total is block size times block count. The sum is divided by 1048576 (2^20) with
     * integer division, so partial megabytes are dropped. For example, data of 34359738368 bytes
     * and external storage of 8589934592 bytes differ; with no marker in the path they give
     * 42949672960 bytes, which is 40960 MB.
     */
    public final String computeStorageMb() {
        StatFs intStorageInfo = null;
        if (Integer.parseInt("0") == 0) {
            intStorageInfo = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        }
        long size_block = intStorageInfo.getBlockSizeLong();
        long block_count = 0;
        if (Integer.parseInt("0") == 0) {
            block_count =  intStorageInfo.getBlockCountLong();
        }
        long main_total = 0;
        if (Integer.parseInt("0") == 0) {
            main_total = block_count * size_block;
        }

        StatFs secStorageInfo = null;
        if (Integer.parseInt("0") == 0) {
            secStorageInfo = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        long size_block_sec = secStorageInfo.getBlockSizeLong();
        long block_count_sec = 0;
        if (Integer.parseInt("0") == 0 ) {
            block_count_sec = secStorageInfo.getBlockCountLong();
        }

        long total_sec = 0;
        if (Integer.parseInt("0") == 0) {
            total_sec = size_block_sec * block_count_sec;
        }

        String externalStorageDirectoryPath = null;
        if (Integer.parseInt("0") == 0) {
            externalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        long main_total_mb = 0;

        // Equal totals are taken as the same storage seen twice and counted once. A data total of
        // 32 GiB matched by a 32 GiB external total reports 32768, not 65536.
        if(total_sec != main_total) {
            if(externalStorageDirectoryPath.contains(XorStrings.getChars(3, ""))){
                main_total_mb = main_total;
            } else {
                main_total_mb = main_total + total_sec;
            }

        } else if(total_sec == main_total) {
            main_total_mb = main_total;
        }
        return Long.toString(main_total_mb / 1048576);
    }

    /**
     * Uses the int-returning getters available before KitKat. Multiplying by a long count promotes
     * the product to long, so large partitions do not overflow int.
     */
    public final String computeStorageMbLegacy() {
        try {
            StatFs intStorageInfo = null;
            if (Integer.parseInt("0") == 0) {
                intStorageInfo = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            }

            int size_block = 1;
            if (Integer.parseInt("0") == 0) {
                size_block = intStorageInfo.getBlockSize();
            }
            long block_count = 0;
            if (Integer.parseInt("0") == 0) {
                block_count = intStorageInfo.getBlockCount();
            }
            long main_total = 0;
            if (Integer.parseInt("0") == 0) {
                main_total = block_count * size_block;
            }



            StatFs secStorageInfo = null;
            if (Integer.parseInt("0") == 0) {
                secStorageInfo  = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            }

            int size_block_sec = 1;

            if (Integer.parseInt("0") == 0) {
                size_block_sec = secStorageInfo.getBlockSize();
            }
            long block_count_sec = 0;
            if (Integer.parseInt("0") == 0) {
                block_count_sec = secStorageInfo.getBlockCount();
            }
            long total_sec = 0;
            if (Integer.parseInt("0") == 0) {
                total_sec = size_block_sec * block_count_sec;
            }
            String externalStorageDirectoryPath = null;
            if (Integer.parseInt("0") == 0) {
                externalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

            long main_total_mb = 0;


            if(total_sec != main_total) {
                if(externalStorageDirectoryPath.contains(XorStrings.getChars(1449, ""))){
                    main_total_mb = main_total;
                } else {
                    main_total_mb = main_total + total_sec;
                }

            }  else if(total_sec == main_total) {
                main_total_mb = main_total;
            }
            return Long.toString(main_total_mb / 1048576);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
