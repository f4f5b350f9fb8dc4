/*
 * Exercises ParserUtils conversions between cent strings and yuan amounts, its response-code and
 * XML-child checks, and JDomExtUtils.addChildCDData. Each test runs with an EBContext installed
 * before it and destroyed after it, because the expected error messages of checkRspCode and
 * checkUnNullableElement are built from that thread's context. The four-argument checkRspCode
 * takes the account and business name as arguments instead, so its message ignores the context.
 */
package kd.ebg.note.common.framework.utils;

import java.math.BigDecimal;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.note.common.core.utils.JDomExtUtils;

import org.jdom2.CDATA;
import org.jdom2.Element;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 金额换算、银行响应码与报文节点检查，以及 CDATA 节点。
 */
class ParserUtilsTest {

    /**
     * Installs the values the expected error texts are built from: bank name, account number and
     * business name.
     */
    @BeforeEach
    void context() {
        BankAcnt acnt = new BankAcnt();
        acnt.setBankName("演示银行");
        acnt.setAccNo("6222000011112222");
        EBContext context = new EBContext();
        context.setBankAcnt(acnt);
        context.setBizName("票据签收");
        EBContext.setContext(context);
    }

    @AfterEach
    void destroy() {
        // Clears the context so later tests on the same thread do not see this account.
        EBContext.destroy();
    }

    @Test
    void centsAndYuanConvertBothWays() {
        assertEquals(new BigDecimal("0.01"), ParserUtils.convertCentStr2Yuan("1"));
        // Surrounding blanks are trimmed before parsing: " 123456 " is 123456 cents, moved two
        // decimal places to 1234.56.
        assertEquals(new BigDecimal("1234.56"), ParserUtils.convertCentStr2Yuan(" 123456 "));
        assertEquals(new BigDecimal("-3.96"), ParserUtils.convertCentStr2Yuan("-396"));
        // Empty or null input gives null, not zero.
        assertNull(ParserUtils.convertCentStr2Yuan(""));
        assertNull(ParserUtils.convertCentStr2Yuan(null));
        // The reverse direction returns whole cents without scale: 0.01 yuan becomes "1", not
        // "1.00".
        assertEquals("1", ParserUtils.convertYuan2CentStr(new BigDecimal("0.01")));
        assertEquals("123456", ParserUtils.convertYuan2CentStr(new BigDecimal("1234.56")));
        assertEquals("-396", ParserUtils.convertYuan2CentStr(new BigDecimal("-3.96")));
    }

    @Test
    void anotherResponseCodeIsRefusedWithTheBanksMessage() {
        BankResponse response = new BankResponse();
        response.setResponseCode("0000");
        // A matching code returns without throwing; nothing else is checked.
        ParserUtils.checkRspCode(response, "0000");
        response.setResponseCode("E101");
        response.setResponseMessage("票据状态不符");
        EBServiceException fromContext = assertThrows(EBServiceException.class, () -> ParserUtils.checkRspCode(response, "0000"));
        // The expected text joins bank name, account number and business name from the context,
        // then the bank's code and message.
        assertEquals("演示银行账号6222000011112222票据签收失败 ,银行返回 :E101 票据状态不符", fromContext.getMessage());
        EBServiceException fromAcnt = assertThrows(EBServiceException.class,
                () -> ParserUtils.checkRspCode(new BankAcnt(), null, response, "0000"));
        // With an empty BankAcnt and a null business name, the message falls back to a generic
        // account label and generic business-operation wording.
        assertEquals("账号 业务操作失败 ,银行返回 :E101 票据状态不符", fromAcnt.getMessage());
    }

    @Test
    void elementChecksReturnTheChildOrRefuseWhenItIsMissing() {
        Element root = new Element("rsp");
        root.addContent(new Element("billNo").setText(" 1300 "));
        root.addContent(new Element("memo").setText(""));
        // checkUnNullableElement trims the child's text; the UnTrim variant returns it as stored.
        assertEquals("1300", ParserUtils.checkUnNullableElement(root, "billNo"));
        assertEquals(" 1300 ", ParserUtils.checkUnNullableElementUnTrim(root, "billNo"));
        // getUnNullElementTextValue accepts an existing child with empty text, while
        // checkUnNullableElement below refuses the same empty memo.
        assertEquals("", ParserUtils.getUnNullElementTextValue(root, "memo", "备注"));
        assertSame(root.getChild("billNo"), ParserUtils.getUnNullChildElement(root, "billNo"));

        EBServiceException missing = assertThrows(EBServiceException.class, () -> ParserUtils.checkUnNullableElement(root, "memo"));
        // Expected form: bank name, business name, then the parent element name and the name of
        // the child it lacks.
        assertEquals("演示银行 票据签收返回报文格式错误,rsp中不含memo节点", missing.getMessage());
        assertThrows(EBServiceException.class, () -> ParserUtils.checkUnNullableElementUnTrim(root, "amount"));
        // The third argument is a display label that is placed in parentheses after the child
        // name.
        assertTrue(assertThrows(EBServiceException.class, () -> ParserUtils.getUnNullElementTextValue(root, "amount", "金额"))
                .getMessage().endsWith("不含amount(金额)节点"));
        assertThrows(EBServiceException.class, () -> ParserUtils.getUnNullChildElement(root, "amount"));
    }

    @Test
    void cdataChildrenAreAddedUnderTheRoot() {
        Element root = new Element("req");
        // addChildCDData appends a new child holding the text as one CDATA section and returns
        // that child; markup characters are kept literally.
        Element child = JDomExtUtils.addChildCDData(root, "memo", "<b>&</b>");
        assertSame(root, child.getParentElement());
        assertInstanceOf(CDATA.class, child.getContent(0));
        assertEquals("<b>&</b>", child.getText());
        // An empty text produces a child with no content node at all.
        assertEquals(0, JDomExtUtils.addChildCDData(root, "empty", "").getContentSize());
        // A null parent or an empty child name is refused with EBServiceException.
        assertThrows(EBServiceException.class, () -> JDomExtUtils.addChildCDData(null, "memo", "x"));
        assertThrows(EBServiceException.class, () -> JDomExtUtils.addChildCDData(root, "", "x"));
    }
}
