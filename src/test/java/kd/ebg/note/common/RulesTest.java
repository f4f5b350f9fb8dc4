/*
 * Unit tests of fixed rules in enums and small models. They cover payment state lookups that fall
 * back to ERROR, the mapping of bank states to EBG statuses, route match types found by name,
 * config type names and descriptions, system fields kept as JSON, and banks that keep their
 * keywords and versions unique. No state is shared; each test builds its own objects.
 */
package kd.ebg.note.common;

import java.util.Arrays;
import java.util.List;

import kd.ebg.note.common.constant.MatchStatusEnum;
import kd.ebg.note.common.constant.UploadStatusEnum;
import kd.ebg.note.common.entity.biz.status.EbStatus;
import kd.ebg.note.common.entity.biz.status.PaymentState;
import kd.ebg.note.common.framework.frame.Bank;
import kd.ebg.note.common.framework.frame.BankVersion;
import kd.ebg.note.common.framework.properties.BankPropertyConfigType;
import kd.ebg.note.common.framework.properties.BusinessPropertyConfigType;
import kd.ebg.note.common.framework.route.RouteMatchType;
import kd.ebg.note.common.front.api.biz.EBResponseCode;
import kd.ebg.note.common.model.ExtentableModel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 状态与类型的规则。
 */
class RulesTest {

    @Test
    void paymentStatesAreLookedUpWithErrorAsTheFallback() {
        assertEquals(PaymentState.SUCCESS, PaymentState.getEnumById(12));
        assertEquals(PaymentState.ERROR, PaymentState.getEnumById(42));
        assertEquals(PaymentState.FAIL, PaymentState.getEnumByEnName("FAIL"));
        // English name lookup is case-sensitive: fail does not find FAIL and yields ERROR.
        assertEquals(PaymentState.ERROR, PaymentState.getEnumByEnName("fail"));
        assertEquals(PaymentState.SUBMITED, PaymentState.getEnumByCnName("银行处理中"));
        // A Chinese name must match in full. Part of the name yields ERROR, not the closest state.
        assertEquals(PaymentState.ERROR, PaymentState.getEnumByCnName("处理中"));
    }

    @Test
    void matchAndUploadStatusesHaveTheirOwnEnglishNames() {
        // Counting distinct English names catches two constants sharing a name. The expected
        // counts must change whenever constants are added.
        assertEquals(3, Arrays.stream(MatchStatusEnum.values()).map(MatchStatusEnum::getEnName).distinct().count());
        assertEquals(4, Arrays.stream(UploadStatusEnum.values()).map(UploadStatusEnum::getEnName).distinct().count());
    }

    @Test
    void bankStatesMapToEbgStatuses() {
        // States before submission, and PACKAGED, all map to EB_PROCESSING. SUBMITED is the first
        // to map to a bank-side status.
        assertEquals(EbStatus.EB_PROCESSING, EbStatus.convertBankState2EBG(PaymentState.INITIAL));
        assertEquals(EbStatus.EB_PROCESSING, EbStatus.convertBankState2EBG(PaymentState.SUBMITTING));
        assertEquals(EbStatus.BANK_PROCESSING, EbStatus.convertBankState2EBG(PaymentState.SUBMITED));
        assertEquals(EbStatus.BANK_FAIL, EbStatus.convertBankState2EBG(PaymentState.FAIL));
        assertEquals(EbStatus.BANK_UNKNOWN, EbStatus.convertBankState2EBG(PaymentState.UNKNOWN));
        assertEquals(EbStatus.BANK_SUCCESS, EbStatus.convertBankState2EBG(PaymentState.SUCCESS));
        // The invalidated state is checked through the name of its status, EB_INVALIDATED.
        assertEquals("EB_INVALIDATED", EbStatus.convertBankState2EBG(PaymentState.DETAIL_BIZ_NO_INVALIDATED).getName());
        assertEquals(EbStatus.EB_PROCESSING, EbStatus.convertBankState2EBG(PaymentState.PACKAGED));
    }

    @Test
    void routeMatchTypesAreFoundByAnyNameAndMatchNonBlankValues() {
        // Lookup accepts a lower-case English name, a Chinese name or a mixed-case name. An
        // unknown name throws NullPointerException instead of returning null.
        assertEquals(RouteMatchType.EQUALS, RouteMatchType.getMatchType("equals"));
        assertEquals(RouteMatchType.START_WITH, RouteMatchType.getMatchType("前缀"));
        assertEquals(RouteMatchType.CONTAINS, RouteMatchType.getMatchType("Contains"));
        assertThrows(NullPointerException.class, () -> RouteMatchType.getMatchType("regex"));
        // match takes the pattern first and the value second. For example, AC matches AC01 as a
        // prefix and 01 as a suffix.
        assertTrue(RouteMatchType.EQUALS.match("sign", "sign"));
        assertTrue(RouteMatchType.START_WITH.match("AC", "AC01"));
        assertTrue(RouteMatchType.END_WITH.match("01", "AC01"));
        assertTrue(RouteMatchType.CONTAINS.match("C0", "AC01"));
        assertFalse(RouteMatchType.CONTAINS.match("C0", " "));
        // Two empty strings are equal yet do not match, so blank input never matches, whatever the
        // type.
        assertFalse(RouteMatchType.EQUALS.match("", ""));
    }

    @Test
    void configTypesAndResponseCodesAreLookedUpByName() {
        // An unknown name gives an empty string rather than null, for descriptions and types
        // alike.
        assertEquals("公共参数", BankPropertyConfigType.getDescByName("common_param"));
        assertEquals("", BankPropertyConfigType.getDescByName("receipt_param"));
        assertEquals("文件上传参数", BusinessPropertyConfigType.getDescByName("receipt_upload_param"));
        // The types receipt and ebg are the same strings used as object names for stored values in
        // PropertyConfigIT.
        assertEquals("receipt", BusinessPropertyConfigType.getTypeByName("receipt_upload_param"));
        assertEquals("ebg", BusinessPropertyConfigType.getTypeByName("pay_param"));
        assertEquals("", BusinessPropertyConfigType.getTypeByName("common_param"));
        assertEquals("biz_error", EBResponseCode.BIZ_ERROR.getResponseCode());
        assertEquals("业务处理异常", EBResponseCode.BIZ_ERROR.getResponseMessage());
    }

    @Test
    void systemFieldsAreKeptAsJson() {
        // A new model has no system fields. Reading or deleting a missing key returns null or does
        // nothing, without throwing.
        ExtentableModel model = new ExtentableModel();
        assertNull(model.getSys("a"));
        model.delSys("a");
        model.setSys("a", "1");
        model.setSys("b", "2");
        assertEquals("1", model.getSys("a"));
        model.delSys("a");
        assertNull(model.getSys("a"));
        // After a is deleted, only b is serialised, as a JSON object of string values.
        assertEquals("{\"b\":\"2\"}", model.getReversedSysField());
    }

    @Test
    void banksKeepTheirKeywordsAndVersionsUnique() {
        // Adding the same version twice keeps one entry. A keyword already present is not added
        // again, and first-insertion order is kept.
        Bank bank = new Bank();
        BankVersion version = new BankVersion();
        bank.addBankVersion(version);
        bank.addBankVersion(version);
        bank.addBankNameKeyWord(List.of("演示银行", "DEMO"));
        bank.addBankNameKeyWord("DEMO");
        assertEquals(1, bank.getBankVersions().size());
        assertEquals(List.of("演示银行", "DEMO"), bank.getBankNameKeyWords());
        assertEquals("UNKNOWN", Bank.getUnknownBank().getBankShortName());
    }
}
