/*
 * Gatekeeping checks for incoming front requests. They verify that a request, its customer ID and
 * its timestamp are present, that the timestamp falls in an accepted window, and that a caller IP
 * passes allow and block lists. checkDataBase separately gathers two version strings, one from a
 * DataCenter and one from an ebgPatch.xml file. The IP checks rest on the match overloads, which
 * split newline-separated text and compare whole strings. Failed checks throw
 * IllegalArgumentException from Guava Preconditions, and file problems throw service exceptions.
 */
package kd.ebg.note.common.front.api.boot.utils;

import com.google.common.base.Preconditions;

import java.io.File;
import java.util.Objects;
import java.util.Optional;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.egf.common.entity.service.EBBaseRequest;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.utils.file.FileCommonUtils;
import kd.ebg.note.common.model.DataCenter;

import org.apache.commons.io.FilenameUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class FrontCheckUtil {

    // 1 second
    private static final long TIME_STAMP_1S = 1000;

    /**
     * Uses the default one-second tolerance, which covers timestamps slightly ahead of this host's
     * clock.
     */
    public static boolean checkTimeLimited(EBBaseRequest request, long milliSecond) {
        return checkTimeLimited(request, milliSecond, TIME_STAMP_1S);
    }

    /**
     * Accepts a timestamp from milliSecond before now up to timeTolerate after now, both ends
     * inclusive. For example, with now at 10000, milliSecond 5000 and tolerance 1000, timestamps
     * 5000 to 11000 pass, while 4999 and 11001 fail.
     */
    public static boolean checkTimeLimited(EBBaseRequest request, long milliSecond, long timeTolerate) {
        long timeNow = System.currentTimeMillis();

        return timeNow - milliSecond <= request.getTimestamp() && request.getTimestamp() <= timeNow + timeTolerate;
    }

    /**
     * Runs the same checks as the one-argument form, plus an exact, case-sensitive match of the
     * request's customerID against customID. The first check that fails throws
     * IllegalArgumentException with its message.
     */
    public static void checkRequest(EBBaseRequest request, String customID) {
        Preconditions.checkArgument(
                Objects.nonNull(request),
                String.format("request %s null", ResManager.loadKDString("对象为", "FrontCheckUtil_6", "ebg-note-common")));

        if (request != null){
            String customerID = request.getCustomerID();
            Preconditions.checkArgument(
                    !StringUtils.isBlank(customerID),
                    ResManager.loadKDString("customerID 为空。", "FrontCheckUtil_1", "ebg-note-common"));
            Preconditions.checkArgument(
                    customerID.equals(customID),
                    ResManager.loadKDString("请求customerID 不一致。", "FrontCheckUtil_2", "ebg-note-common"));
            Preconditions.checkArgument(
                    Objects.nonNull(request.getTimestamp()),
                    ResManager.loadKDString("请求时间戳 为空。", "FrontCheckUtil_3", "ebg-note-common"));
        }
    }

    public static void checkRequest(EBBaseRequest request) {
        Preconditions.checkArgument(
                Objects.nonNull(request),
                ResManager.loadKDString("request 对象为空。","FrontCheckUtil_0", "ebg-note-common"));

        if (request != null){
            String customerID = request.getCustomerID();
            Preconditions.checkArgument(
                    !StringUtils.isBlank(customerID),
                    ResManager.loadKDString("customerID 为空。", "FrontCheckUtil_1", "ebg-note-common"));
            Preconditions.checkArgument(
                    Objects.nonNull(request.getTimestamp()),
                    ResManager.loadKDString("请求时间戳 为空。", "FrontCheckUtil_3", "ebg-note-common"));
        }
    }
    /**
     * Element 0 holds the data center version, read from an empty DataCenter when none is given.
     * Element 1 holds the version attribute of ebgPatch.xml with dots turned into underscores, so
     * 1.2.3 becomes 1_2_3.
     */
    public static String[] checkDataBase(Optional<DataCenter> dataCenter) {
        String[] versions = new String[2];
        DataCenter center = dataCenter.orElseGet(() -> create(""));
        String version = center.getVersion();
        versions[0]=version;
        // The patch file is looked up in the parent of the working directory, not in the working
        // directory itself.
        File user = FileCommonUtils.getFileByPath(System.getProperty("user.dir"));
        String jarPath = user.getParent();
        String path = jarPath + File.separator + "ebgPatch.xml";
        SAXReader reader = new SAXReader();
        try {
            // Rejects any DOCTYPE and turns off external entities and external DTD loading before
            // parsing. If the parser refuses a feature, the call ends with EBServiceException.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new EBServiceException(e);
        }
        try {
            File file = new File(FilenameUtils.getFullPath(path), FilenameUtils.getName(path));
            // A missing file is thrown as a service exception, which the DocumentException handler
            // below does not catch.
            if (!file.exists()) {
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("文件不存在", "FrontCheckUtil_4", "ebg-note-common"));
            }
            Document document = reader.read(file);
            Element root = document.getRootElement();
            versions[1] = root.attributeValue("version").replace(".","_");
        } catch (DocumentException e) {
            versions[1] = "";
        }
        return versions;
    }

    private static DataCenter create(String s) {
        return new DataCenter("");
    }

    /**
     * A null allow list admits every IP, and a null block list blocks none. The result is true
     * only when the IP is allowed and not blocked, so a block entry wins over an allow entry for
     * the same IP.
     */
    public static boolean checkIPAllow(String ip, String allowIPStrings, String blockIPStrings) {
        boolean allow = true;
        boolean block = false;

        if (! Objects.isNull(allowIPStrings)) {
            allow = FrontCheckUtil.match(ip, allowIPStrings);
        }

        if (!Objects.isNull(blockIPStrings)) {
            block = FrontCheckUtil.match(ip, blockIPStrings);
        }

        return allow && !block;
    }

    /**
     * Gives one entry per line. An empty string gives a single empty entry, and a null list throws
     * IllegalArgumentException.
     */
    private static String[] getIP(String ipStrings) {
        Preconditions.checkArgument(
                Objects.nonNull(ipStrings),
                ResManager.loadKDString("ipStrings 对象为空。", "FrontCheckUtil_5", "ebg-note-common"));
        if (ipStrings!=null){
            return ipStrings.split("\n");
        }
        return null;
    }

    public static boolean match(String ip, String ipStrings) {
        return match(ip, getIP(ipStrings));
    }

    /**
     * Compares whole strings with no trimming, so an entry carrying spaces or a trailing carriage
     * return never matches. An empty list returns false.
     */
    public static boolean match(String ip, String[] ipLists) {
        boolean flag = false;
        for (String key : ipLists) {
            if(ip.equals(key)){
                flag = true;
                break;
            }
        }
        return flag;
    }
}
