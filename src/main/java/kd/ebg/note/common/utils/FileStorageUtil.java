/*
 * Builds the per-customer storage directory under the working directory, taking the customer ID
 * from the current EBContext, and creates it when absent.
 */
package kd.ebg.note.common.utils;

import java.io.File;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.utils.file.FileCommonUtils;

public class FileStorageUtil {
    public static String getStorageRootPath() {
        EBContext context = EBContext.getContext();
        String customID = context.getCustomID();
        String storageRootPath = FileCommonUtils.checkPath(System.getProperty("user.dir"));
        // 先校验类下的路径存不存在
        checkAndCreatePath(storageRootPath + File.separator+ "note" + File.separator + customID);	// 不存在，则创建
        // The returned path has the form checked working directory, then note, then the customer
        // ID, joined with the platform separator.
        return storageRootPath + File.separator+ "note" + File.separator + customID;
    }

    private static void checkAndCreatePath(String path) {
        File file = FileCommonUtils.getFileByPath(path);
        if (!file.exists()) {
            try {
                // mkdirs can return false when the directory appeared meanwhile, so the
                // isDirectory check avoids failing in that case.
                if (!file.mkdirs() && !file.isDirectory()) {
                    throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("创建路径: %s发生异常。","FileStorageUtil_2","ebg-note-common"), path));
                }
            } catch (Exception e) {
                // Any failure, including the one thrown just above, is rewrapped with the path in
                // the message.
                throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("创建路径: %s发生异常。","FileStorageUtil_2","ebg-note-common"), path), e);
            }
        }
    }
}
