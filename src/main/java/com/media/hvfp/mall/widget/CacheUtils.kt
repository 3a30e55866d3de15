/*
 * Measures and clears the app's storage folders and formats byte counts for display.
 * getDirectorySize sums a folder tree, and formatSize turns the sum into a unit string;
 * getTotalCacheSize joins the two for the external cache only. Clearing comes in two strengths:
 * deleteRecursive removes a tree along with its root, while deleteFilesInDirectory removes only
 * direct children and keeps the folder. Calls on external storage check the mount state first and
 * return false when it is not mounted.
 */
package com.media.hvfp.mall.widget

import android.content.Context
import android.os.Environment

import logging.Logger

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存清理与大小统计工具
 */
object CacheUtils {
    /**
     * 获取文件夹大小，单位字节
     */
    fun getDirectorySize(dir: File): Double {
        // A folder that cannot be listed adds 0, and if an exception is thrown, the sum gathered
        // so far is returned.
        var dirSize = 0.0
        try {
            val files = dir.listFiles()
            files?.forEach {
                dirSize += if (it.isDirectory) {
                    getDirectorySize(it)
                } else {
                    it.length().toDouble()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dirSize
    }

    fun clearFiles(context: Context) {
        deleteFilesInDirectory(context.filesDir)
    }

    fun clearCache(context: Context) {
        // Deletes each child of cacheDir but keeps cacheDir itself.
        context.cacheDir.listFiles()?.forEach { deleteRecursive(it) }
    }

    /**
     * 删除应用外部缓存
     */

    fun clearExternalCache(context: Context): Boolean {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // Removes externalCacheDir and everything in it; a null folder gives true.
            deleteRecursive(context.externalCacheDir)
        } else {
            false
        }
    }

    fun clearExternalCacheFiles(context: Context): Boolean {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // deleteFilesInDirectory returns true in every case, so this returns true whenever
            // storage is mounted.
            deleteFilesInDirectory(context.externalCacheDir)
        } else {
            false
        }
    }

    /// 删除 /data/data/<package name>/databases/ 目录下的文件
    fun clearDatabases(context: Context) {
        // The path is built from the package name, not taken from a Context folder method.
        val dbPath = "/data/data/${context.packageName}/databases"
        val databasesDir = File(dbPath)
        deleteFilesInDirectory(databasesDir)
    }

    fun deleteDatabase(context: Context, databaseName: String?) {
        context.deleteDatabase(databaseName)
    }

    // 删除 /data/data/<package name>/shared_prefs/ 目录中的文件
    fun clearSharedPrefs(context: Context) {
        val prefsPath = "/data/data/${context.packageName}/shared_prefs"
        val sharedPrefsDir = File(prefsPath)
        deleteFilesInDirectory(sharedPrefsDir)
    }

    /**
     * 仅用来删除文件和文件夹
     */
    fun deleteRecursive(file: File?): Boolean {
        // Children are deleted before their parent because File.delete fails on a non-empty
        // folder. Only the parent's own delete result is returned. A null file skips both branches
        // and gives true.
        if (file?.isDirectory == true) {
            val children = file.list()
            children?.forEach {
                deleteRecursive(File(file, it))
            }
            return file.delete().apply {
                Logger.log("isDirectory", "${file.absolutePath}---$this")
            }
        } else if (file?.isDirectory == false) {
            return file.delete().apply {
                Logger.log("isFile", "${file.absolutePath}:$this")
            }
        }
        return true
    }

    // 删除目录下的所有文件，不包含文件夹本身
    fun deleteFilesInDirectory(dir: File?): Boolean {
        if (dir != null && dir.exists() && dir.isDirectory) {
            val children = dir.listFiles()
            children?.forEach {
                // Only direct children are deleted. A non-empty subfolder stays, because delete
                // removes only empty folders.
                val delete = it.delete()
                Logger.log("deleteFilesByDirectory", "$delete")
            }
        }
        return true
    }

    /**
     * 格式化单位
     * @param size
     */
    fun formatSize(size: Double): String {
        // Each unit is 1024 of the one below. Under 1024 bytes the result is "0K"; for example,
        // 1536 bytes becomes 1.5 KB and is shown as "1.50KB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Converting through toString keeps the printed decimal, then HALF_UP rounds it to two
            // places.
            return BigDecimal(kiloByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        val teraByte = gigaByte / 1024
        if (teraByte < 1) {
            return BigDecimal(gigaByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(teraByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize: Double = 0.0
        // Only the external cache is counted; the internal cacheDir is not.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.externalCacheDir?.let {
                cacheSize += getDirectorySize(it)
            }
        }
        return formatSize(cacheSize)
    }

    fun bytesToMegabytes(bytes: Long): Double {
        // Divides by 1048576 and keeps two decimals with HALF_UP rounding; for example, 1572864
        // bytes gives 1.5.
        val megabytes =
            BigDecimal(bytes).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP)
                .toDouble()
        return megabytes
    }

    fun formatMegabytes(bytes: Long): String {
        val megabytes =
            BigDecimal(bytes).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP)
                .toPlainString()
        return "$megabytes MB"
    }

    fun bytesToMegabytesRounded(bytes: Long): Double {
        // Anything under 1 MB returns 0.0. For example, 524288 bytes is 0.5 MB and returns 0.0,
        // while 2621440 bytes returns 2.5.
        val megabytes = bytes.toDouble() / (1024 * 1024)

        // 判断是否应该显示为0
        if (megabytes < 1) {
            return 0.0
        }

        // 使用BigDecimal进行四舍五入
        val megabytesBigDecimal = BigDecimal(megabytes.toString())
        val roundedMegabytes = megabytesBigDecimal.setScale(2, RoundingMode.HALF_UP)

        return roundedMegabytes.toDouble()
    }
}
