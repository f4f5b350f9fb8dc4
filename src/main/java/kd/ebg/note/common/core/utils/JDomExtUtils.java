/*
 * Extends JDomUtils with a helper that appends a named child element whose text is held in a CDATA
 * section.
 */
package kd.ebg.note.common.core.utils;

import com.google.common.collect.Lists;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.CDATA;
import org.jdom2.Element;

public class JDomExtUtils extends JDomUtils {
    public static Element addChildCDData(Element root, String child, String cdData) {
        // A null root or an empty child name throws a service exception before any element is
        // built.
        if (null == root) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("根节点为空", "JDomExtUtils_0", "ebg-note-common"));
        } else if (StringUtils.isEmpty(child)) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("子节点名称为空。", "JDomExtUtils_1", "ebg-note-common"));
        } else {
            Element childElement = new Element(child);
            // Empty cdData leaves the child with no content, so it becomes an empty element.
            if (!StringUtils.isEmpty(cdData)) {
                childElement.setContent(Lists.newArrayList(new CDATA(cdData)));
            }

            root.addContent(childElement);
            return childElement;
        }
    }
}
