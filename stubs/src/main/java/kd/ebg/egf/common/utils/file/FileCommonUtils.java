package kd.ebg.egf.common.utils.file;

import java.io.File;

import kd.ebg.egf.common.exception.EBServiceException;

/**
 * 替身：EBG 框架的文件工具。
 */
public class FileCommonUtils {
    /**
     * 拒绝含有 .. 的路径，返回原路径
     */
    public static String checkPath(String path) {
        if (path == null || path.contains("..")) {
            throw new EBServiceException("illegal path: " + path);
        }
        return path;
    }

    public static File getFileByPath(String path) {
        return new File(checkPath(path));
    }
}
