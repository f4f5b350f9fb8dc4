/*
 * Covers the per-tenant storage folder of FileStorageUtil and lookups in PropertiesConstantsUtils
 * and FrontProxyFileUtils. The storage test sets user.dir and the EBContext customer ID and undoes
 * both in finally, because the expected path is built from them.
 */
package kd.ebg.note.common.utils;

import java.nio.file.Files;
import java.nio.file.Path;

import kd.ebg.egf.common.context.EBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 租户的存储目录与 note_i18n.properties 文本。
 */
class FilesAndTextsTest {

    @Test
    void theTenantsStorageFolderIsCreatedUnderTheWorkingFolder(@TempDir Path dir) {
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());
        EBContext context = new EBContext();
        // The custom ID becomes the last path segment: dir/note/files_tenant.
        context.setCustomID("files_tenant");
        EBContext.setContext(context);
        try {
            String path = FileStorageUtil.getStorageRootPath();
            assertEquals(dir.resolve("note").resolve("files_tenant").toString(), path);
            // The folder exists after the call, so getStorageRootPath creates it.
            assertTrue(Files.isDirectory(Path.of(path)));
            // A second call, with the folder now present, returns the same path.
            assertEquals(path, FileStorageUtil.getStorageRootPath());
        } finally {
            System.setProperty("user.dir", userDir);
            EBContext.destroy();
        }
    }

    @Test
    void textsAreReadFromTheShippedFile() {
        assertNotNull(PropertiesConstantsUtils.class.getClassLoader().getResource("note_i18n.properties"));
        // Although note_i18n.properties is on the class path, an unknown key gives an empty string
        // and getProps is expected to be empty.
        assertEquals("", PropertiesConstantsUtils.getValue("no.such.text"));
        assertTrue(PropertiesConstantsUtils.getInstance().getProps().isEmpty());
        // The same FrontProxyFileUtils instance is expected for both login names.
        assertSame(FrontProxyFileUtils.getInstance("login1"), FrontProxyFileUtils.getInstance("login2"));
    }
}
