package kd.ebg.egf.common.utils.xml;

/**
 * 替身：EBG 框架的 JDOM 工具基类；本库只继承它。
 */
public class JDomUtils {
}
