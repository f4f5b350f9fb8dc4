/*
 * Helpers for reading bank responses: cent/yuan amount conversion, response-code checks and
 * lookups of mandatory elements in JDOM XML. Every check throws a service exception from
 * EBExceiptionUtil with a localised message. The four-argument checkRspCode takes bank name,
 * account and business name from its arguments. The other checks read them from
 * EBContext.getContext(), so they need a populated context.
 */
package kd.ebg.note.common.framework.utils;

import java.math.BigDecimal;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;

import org.jdom2.Element;

public class ParserUtils {
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100.00");
    public static final BigDecimal ZERO = new BigDecimal("0.00");


    /**
     * 分转换为 元:<br/>
     * "1" -> 0.01元<br/>
     * "123456" -> 1234.56元<br/>
     * "-396" -> -3.96元<br/>
     *
     * @param str 原字符串
     * @return 金额
     */
    public static BigDecimal convertCentStr2Yuan(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals("")) {
            return null;
        }
        // Only null and the exact empty string give null; anything else must parse as a decimal
        // after trimming, or the BigDecimal constructor throws NumberFormatException.
        str = str.trim();
        // ROUND_UP rounds away from zero and only matters for fractional cents: "1.5" gives 0.015,
        // stored as 0.02, and "-1.5" gives -0.02.
        return new BigDecimal(str).divide(ONE_HUNDRED, 2, BigDecimal.ROUND_UP);
    }

    /**
     * 元转换为 分:<br/>
     * 0.01元 -> "1"<br/>
     * 1234.56元 -> "123456"<br/>
     * -3.96元 -> "-396"<br/>
     *
     * @param yuan 元
     * @return 字符串金额
     */
    public static String convertYuan2CentStr(BigDecimal yuan) {
        yuan = yuan.multiply(ONE_HUNDRED);
        // setScale(0) has no rounding mode, so any non-zero fractional digit left throws
        // ArithmeticException: 1234.56 times 100.00 is 123456.0000 and becomes 123456, but 0.001
        // becomes 0.10000 and throws.
        yuan = yuan.setScale(0);
        return yuan.toString();
    }

    public static void checkRspCode(BankResponse rsp, String successCode) {
        // Calling equals on successCode means a null response code from the bank counts as a
        // failure rather than throwing.
        if (!successCode.equals(rsp.getResponseCode())) {
            EBContext context = EBContext.getContext();
            String bankName = context.getBankAcnt().getBankName();
            String bizName = context.getBizName();
            String errorMsg = String.format(ResManager.loadKDString("%1$s账号%2$s%3$s失败 ,银行返回 :%4$s %5$s", "ParserUtils_12", "ebg-note-common", new Object[0]),
                    bankName, context.getBankAcnt().getAccNo(), bizName, rsp.getResponseCode(), rsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
    }

    /**
     * Null or empty bank name, account number and business name are printed as blanks in the
     * message instead of "null".
     */
    public static void checkRspCode(BankAcnt acnt, String bizName, BankResponse rsp, String successCode) {
        if (!successCode.equals(rsp.getResponseCode())) {
            String errorMsg = String.format(ResManager.loadKDString("%1$s账号%2$s %3$s业务操作失败 ,银行返回 :%4$s %5$s", "ParserUtils_8", "ebg-note-common", new Object[0]),
                    nullAsBlank(acnt.getBankName()),
                    nullAsBlank(acnt.getAccNo()), nullAsBlank(bizName),
                    rsp.getResponseCode(),
                    rsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
    }

    private static String nullAsBlank(String msg) {
        return StringUtils.isEmpty(msg) ? "" : msg;
    }

    public static String checkUnNullableElementUnTrim(Element ele, String childName) {
        // getChildText yields null when the child is missing; a missing child and an empty text
        // both fail, and a valid value is returned with its whitespace kept.
        String childValue = ele.getChildText(childName);
        if (StringUtils.isEmpty(childValue)) {
            EBContext context = EBContext.getContext();
            String bankName = context.getBankAcnt().getBankName();
            String bizName = context.getBizName();
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("%1$s %2$s返回报文格式错误,%3$s中不含%4$s节点", "ParserUtils_9", "ebg-note-common", new Object[0]), bankName, bizName, ele.getName(), childName));
        }
        return childValue;
    }

    public static String checkUnNullableElement(Element ele, String childName) {
        // Trimmed variant: text made only of whitespace trims to empty and is rejected as well.
        String childValue = ele.getChildTextTrim(childName);
        if (StringUtils.isEmpty(childValue)) {
            EBContext context = EBContext.getContext();
            String bankName = context.getBankAcnt().getBankName();
            String bizName = context.getBizName();
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("%1$s %2$s返回报文格式错误,%3$s中不含%4$s节点", "ParserUtils_9", "ebg-note-common", new Object[0]), bankName, bizName, ele.getName(), childName));
        }
        return childValue;
    }

    public static String getUnNullElementTextValue(Element ele, String childName, String tips) {
        String childValue = ele.getChildTextTrim(childName);
        // Only a missing child fails here; an empty element returns "", and the tips text is added
        // to the message to name the field.
        if (null == childValue) {
            EBContext context = EBContext.getContext();
            String bankName = context.getBankAcnt().getBankName();
            String bizName = context.getBizName();
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("%1$s %2$s返回报文格式错误,%3$s中不含%4$s(%5$s)节点", "ParserUtils_10", "ebg-note-common", new Object[0]), bankName, bizName, ele.getName(), childName, tips));
        }
        return childValue;
    }


    public static Element getUnNullChildElement(Element ele, String childName) {
        // Returns the element itself for further navigation; getChild looks only at direct
        // children of ele.
        Element child = ele.getChild(childName);
        if (null == child) {
            EBContext context = EBContext.getContext();
            String bankName = context.getBankAcnt().getBankName();
            String bizName = context.getBizName();
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("%1$s %2$s返回报文格式错误,%3$s中不含%4$s元素.", "ParserUtils_11", "ebg-note-common", new Object[0]), bankName, bizName, ele.getName(), childName));
        }
        return child;
    }
}
