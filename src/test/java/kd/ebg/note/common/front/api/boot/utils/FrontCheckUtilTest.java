/*
 * Tests FrontCheckUtil's checks on front-end requests: required customer ID and timestamp, the
 * timestamp window, IP allow and block lists, and reading the patch version from ebgPatch.xml.
 * Requests are built as AuthRequest objects by the request helper. The patch test points user.dir
 * at a temporary folder and restores it in finally, since the version file is looked up one level
 * above that folder.
 */
package kd.ebg.note.common.front.api.boot.utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import kd.ebg.egf.common.entity.service.EBBaseRequest;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.note.common.entity.auth.AuthRequest;
import kd.ebg.note.common.model.DataCenter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 前置请求的检查规则。
 */
class FrontCheckUtilTest {

    /**
     * Builds a minimal request with only customer ID and timestamp set; a null timestamp is
     * accepted so the missing-timestamp case can be tested.
     */
    private static EBBaseRequest request(String customerID, Long timestamp) {
        AuthRequest request = new AuthRequest();
        request.setCustomerID(customerID);
        request.setTimestamp(timestamp);
        return request;
    }

    @Test
    void requestsNeedTheCustomerAndATimestamp() {
        long now = System.currentTimeMillis();
        // Two-argument form: the ID must be present, not blank and equal to the expected customer,
        // and the timestamp must be set; each failing case is expected to throw
        // IllegalArgumentException.
        assertDoesNotThrow(() -> FrontCheckUtil.checkRequest(request("c1", now), "c1"));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(null, "c1"));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(request(" ", now), "c1"));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(request("c2", now), "c1"));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(request("c1", null), "c1"));

        // The one-argument form skips the customer comparison, so "c2" passes, but it still needs
        // a non-blank ID and a timestamp.
        assertDoesNotThrow(() -> FrontCheckUtil.checkRequest(request("c2", now)));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest((EBBaseRequest) null));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(request("", now)));
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.checkRequest(request("c1", null)));
    }

    @Test
    void timestampsMustLieInTheWindow() {
        long now = System.currentTimeMillis();
        // With a 60,000 ms limit, a request 50 s old passes and one 70 s old fails.
        assertTrue(FrontCheckUtil.checkTimeLimited(request("c1", now - 50_000), 60_000));
        assertFalse(FrontCheckUtil.checkTimeLimited(request("c1", now - 70_000), 60_000));
        // The two-argument form rejects a timestamp 30 s ahead; the three-argument form's extra
        // 60,000 ms allowance lets the same request through.
        assertFalse(FrontCheckUtil.checkTimeLimited(request("c1", now + 30_000), 60_000));
        assertTrue(FrontCheckUtil.checkTimeLimited(request("c1", now + 30_000), 60_000, 60_000));
    }

    @Test
    void addressesMustBeAllowedAndNotBlocked() {
        // With a null allow list and a null block list the address is accepted.
        assertTrue(FrontCheckUtil.checkIPAllow("10.0.0.2", null, null));
        // Lists are addresses separated by newlines.
        assertTrue(FrontCheckUtil.checkIPAllow("10.0.0.2", "10.0.0.1\n10.0.0.2", null));
        assertFalse(FrontCheckUtil.checkIPAllow("10.0.0.3", "10.0.0.1\n10.0.0.2", null));
        assertFalse(FrontCheckUtil.checkIPAllow("10.0.0.2", null, "10.0.0.2"));
        // The block list wins: an address on both lists is refused.
        assertFalse(FrontCheckUtil.checkIPAllow("10.0.0.2", "10.0.0.2", "10.0.0.9\n10.0.0.2"));
        // match refuses a null list with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FrontCheckUtil.match("10.0.0.2", (String) null));
    }

    @Test
    void thePatchVersionIsReadBesideTheWorkingFolder(@TempDir Path dir) throws Exception {
        String userDir = System.getProperty("user.dir");
        Path work = Files.createDirectory(dir.resolve("work"));
        // ebgPatch.xml is written to dir, the parent of work, so the expected lookup is one level
        // above user.dir.
        System.setProperty("user.dir", work.toString());
        try {
            // No patch file yet: checkDataBase throws EBServiceException.
            assertThrows(EBServiceException.class, () -> FrontCheckUtil.checkDataBase(Optional.empty()));
            Files.writeString(dir.resolve("ebgPatch.xml"), "<patch version=\"1.2.3\"/>");
            // The expected result is the data-center version (or "" when absent) and the patch
            // version with dots replaced by underscores: 1.2.3 becomes 1_2_3.
            assertArrayEquals(new String[]{"", "1_2_3"}, FrontCheckUtil.checkDataBase(Optional.empty()));
            assertArrayEquals(new String[]{"v9", "1_2_3"}, FrontCheckUtil.checkDataBase(Optional.of(new DataCenter("v9"))));
            Files.writeString(dir.resolve("ebgPatch.xml"), "<patch");
            // An unparsable file gives two empty strings rather than an exception.
            assertArrayEquals(new String[]{"", ""}, FrontCheckUtil.checkDataBase(Optional.empty()));
        } finally {
            // Restored so the changed working folder does not leak into later tests in the same
            // JVM.
            System.setProperty("user.dir", userDir);
        }
    }
}
