/*
 * Declares the common business settings group for the note module as PropertyConfigItem
 * descriptors. Each item is built once in a static initializer with a key, a localized label and
 * description, allowed choices, defaults, value-count limits, checkers and a parameter group.
 * Callers of the PropertyConfig interface read the whole set through getAllPropertyConfigItems,
 * together with the group id, name and description. Business code reads current values through the
 * static accessors, which turn the stored strings into booleans, ints, a BigDecimal or a list.
 * Some accessors add their own fallback when a value cannot be parsed, and a few return fixed
 * values that no item backs.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.constant.PropertiesOptions;

/**
 * The instance methods implement PropertyConfig and only describe the group. Every item and every
 * value reader is static, so callers need no instance to read a setting.
 */
@Component
public class BusinessPropertyConfig implements PropertyConfig {

    /**
     * 网银与前置机通讯异常导致的数据提交失败时，是否重发该付款单，否则置为交易失败。
     */
    static final PropertyConfigItem PAY_FAIL_ON_NETWORK_ERROR =
            PropertyConfigItem.builder()
                    .key("pay_fail_on_network_error")
                    .name(ResManager.loadKDString("付款不重发", "BusinessPropertyConfig_0",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("网络原因(银企与前置机通讯异常)导致数据提交失败时，该笔付款不再提交，会被置为交易失败。",
                            "BusinessPropertyConfig_1", "ebg-note-common"))
                    .sourceNames(trueFalseCN)
                    .sourceValues(trueFalseEN)
                    .defaultValues(defaultTrue)
                    .checkers(Lists.newArrayList(trueFalseChecker))
                    .minValueNum(1)
                    .maxValueNum(1)
                    .type(BusinessPropertyConfigType.PAY_PARAM.getName())
                    .mustInput(true)
                    .build();

    /**
     * 付款优先开关。配置为'开'时,付款请求优先级高;配置为'关'时,则优先级为默认的。
     */
    public static final PropertyConfigItem PAY_PRIORITY =
            PropertyConfigItem.builder()
                    .key("pay_priority")
                    .name(ResManager.loadKDString("付款优先开关", "BusinessPropertyConfig_2",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("配置为'开'时,付款请求优先级高." +
                            "配置为'关'时,则优先级为默认的", "BusinessPropertyConfig_3",
                            "ebg-note-common"))
                    .sourceNames(onOffCN)
                    .sourceValues(onOffEN)
                    .defaultValues(defaultOff)
                    .minValueNum(1)
                    .maxValueNum(1)
                    .checkers(Lists.newArrayList(onOffChecker))
                    .type(BusinessPropertyConfigType.PAY_PARAM.getName())
                    .mustInput(true)
                    .build();

    /**
     * 该值配置是否开启"用途转化"功能。
     */
    static final PropertyConfigItem USECN_TRANSFER =
            PropertyConfigItem.builder()
                    .key("usecn_transfer")
                    .name(ResManager.loadKDString("用途转化开关", "BusinessPropertyConfig_4",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("用途转化即从ERP上传的摘要中获取用途，进而转化为银行用途，如果开启则按此规则转化，关闭的话取ERP上传的默认用途。"
                            , "BusinessPropertyConfig_5", "ebg-note-common"))

                    .sourceNames(onOffCN)
                    .sourceValues(onOffEN)
                    .defaultValues(defaultOff)
                    .minValueNum(1)
                    .maxValueNum(1)
                    .checkers(Lists.newArrayList(onOffChecker))
                    .type(BusinessPropertyConfigType.PAY_PARAM.getName())
                    .mustInput(true)
                    .build();

    /**
     * Every other on/off switch here defaults to off, but this one defaults to on.
     * Abnormal-payment notices are therefore active unless someone turns them off.
     */
    static final PropertyConfigItem PAYMENT_EXCEPTION_NOTICE_ENABLE =
            PropertyConfigItem.builder()
                    .key("payment_exception_notice_enable")
                    .name(ResManager.loadKDString("异常支付提醒开关。", "BusinessPropertyConfig_6",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("配置为'开'时,当存在疑似重复付款操作时，将短信提醒付款异常信息到用户管理员"
                            , "BusinessPropertyConfig_7", "ebg-note-common"))

                    .sourceNames(onOffCN)
                    .sourceValues(onOffEN)
                    .defaultValues(defaultOn)
                    .minValueNum(1)
                    .maxValueNum(1)
                    .checkers(Lists.newArrayList(onOffChecker))
                    .type(BusinessPropertyConfigType.PAY_PARAM.getName())
                    .mustInput(true)
                    .build();

    /**
     * Takes zero to 200 values and has no default, checker or mandatory flag, so an empty list is
     * a valid state. getAllowedIncomeAccnos hands the values back as stored.
     */
    static final PropertyConfigItem PAYMENT_INCOME_ACCNOS =
            PropertyConfigItem.builder()
                    .key("payment_income_accnos")
                    .name(ResManager.loadKDString("收款账号白名单。", "BusinessPropertyConfig_8",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("如果有填收款账号白名单，那么本客户的付款业务，只能对配置的收款账号发起付款。"
                            , "BusinessPropertyConfig_9", "ebg-note-common"))
                    .minValueNum(0)
                    .maxValueNum(200)
                    .type(BusinessPropertyConfigType.PAY_PARAM.getName())
                    .build();

    /**
     * Holds a single value that defaults to "30" and is validated by the positive-integer checker.
     * No accessor in this class reads it.
     */
    static final PropertyConfigItem NO_LONGER_QUERY_PAY_INTERVAL =
            PropertyConfigItem.builder()
                    .key("no_longer_query_pay_interval")
                    .name(ResManager.loadKDString("付款单不再同步状态的时间。", "BusinessPropertyConfig_10",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("状态同步时，'交易未确定'的付款单在一定时间(以插入时间为基准,默认30天)后不再向银行发出同步请求。"
                            , "BusinessPropertyConfig_11", "ebg-note-common"))
                    .defaultValues(Lists.newArrayList("30"))
                    .minValueNum(1)
                    .maxValueNum(1)
                    .checkers(Lists.newArrayList(positiveIntegerChecker))
                    .type(BusinessPropertyConfigType.SYNC_PAY_PARAM.getName())
                    .build();

    /**
     * Has no choices, default, count limits or checker, so the stored text may be anything.
     * getBigMoneyPaymentNoticeAmount turns text it cannot parse into 0, which the item description
     * treats as disabling the notice.
     */
    static final PropertyConfigItem BIGMONEY_PAYMENT_NOTICE_AMOUNT =
            PropertyConfigItem.builder()
                    .key("bigmoney_payment_notice_amount")
                    .name(ResManager.loadKDString("单笔大额支付提醒额度。", "BusinessPropertyConfig_12",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("设置为0将无效,当单笔大额支付金额超过该额度时，将短信提醒至用户管理员"
                            , "BusinessPropertyConfig_13", "ebg-note-common"))

                    .type(BusinessPropertyConfigType.BIG_PAY_PARAM.getName())
                    .build();

    /**
     * Pairs with BIGMONEY_PAYMENT_NOTICE_AMOUNT in the BIG_PAY_PARAM group. This switch turns the
     * notice on or off, and the amount item sets the threshold.
     */
    static final PropertyConfigItem BIGMONEY_PAYMENT_NOTICE_ENABLE =
            PropertyConfigItem.builder()
                    .key("bigmoney_payment_notice_enable")
                    .name(ResManager.loadKDString("单笔大额支付提醒开关。", "BusinessPropertyConfig_14",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("配置为'开'时,当触发大额支付时，将短信提醒付款信息至用户管理员"
                            , "BusinessPropertyConfig_15", "ebg-note-common"))
                    .sourceNames(onOffCN)
                    .sourceValues(onOffEN)
                    .defaultValues(defaultOff)
                    .minValueNum(1)
                    .maxValueNum(1)
                    .checkers(Lists.newArrayList(onOffChecker))
                    .type(BusinessPropertyConfigType.BIG_PAY_PARAM.getName())
                    .mustInput(true)
                    .build();

    /**
     * The six labels line up by position with the six source values. The "关闭" label stores "0",
     * and the default "30" matches the last, 30-minute entry. getTodayDetailLimitTime reads the
     * stored string as minutes. Unlike its neighbours, this item sets no type group and no
     * checker.
     */
    static final PropertyConfigItem TODAY_DETAIL_LIMITTIME =
            PropertyConfigItem.builder()
                    .key("today_detail_limitTime")
                    .name(ResManager.loadKDString("当日明细限制查询时间间隔", "BusinessPropertyConfig_16",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("查询当日明细，可通过限制时间间隔来控制请求频率，减少对前置机资源的占用。"
                            , "BusinessPropertyConfig_17", "ebg-note-common"))
                    .defaultValues(Lists.newArrayList("30"))
                    .sourceNames(Lists.newArrayList(
                            ResManager.loadKDString("关闭", "BusinessPropertyConfig_18", "ebg-note-common"),
                            ResManager.loadKDString("1分钟", "BusinessPropertyConfig_19", "ebg-note-common"),
                            ResManager.loadKDString("5分钟", "BusinessPropertyConfig_20", "ebg-note-common"),
                            ResManager.loadKDString("10分钟", "BusinessPropertyConfig_21", "ebg-note-common"),
                            ResManager.loadKDString("20分钟", "BusinessPropertyConfig_22", "ebg-note-common"),
                            ResManager.loadKDString("30分钟", "BusinessPropertyConfig_23", "ebg-note-common"))
                    )
                    .sourceValues(Lists.newArrayList("0", "1", "5", "10", "20", "30"))
                    .minValueNum(1)
                    .maxValueNum(1)
                    .mustInput(true)
                    .build();

    /**
     * The default "200" is also the hard-coded fallback in getQueryPayLimitNum and
     * getQueryPayDefaultNum. The item sets no checker or count limits, so those getters must cope
     * with non-numeric text.
     */
    public static final PropertyConfigItem QUERY_PAY_COUNT_LIMIT =
            PropertyConfigItem.builder()
                    .key("QUERY_PAY_COUNT_LIMIT")
                    .name(ResManager.loadKDString("付款同步次数最大值", "BusinessPropertyConfig_24",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("同步次数最大值，当同步次数达到配置的最大值时不再同步该笔付款状态。"
                            , "BusinessPropertyConfig_25", "ebg-note-common"))
                    .defaultValues(Lists.newArrayList("200"))
                    .type(BusinessPropertyConfigType.SYNC_PAY_PARAM.getName())
                    .build();


    /**
     * A true/false choice defaulting to false, read through isPaymentIsSameInTimeLimited.
     * According to its description, turning it on makes the payment summary mandatory and enables
     * the duplicate-record check.
     */
    public static final PropertyConfigItem PAYMENT_IS_SAME_IN_TIME_LIMITED =
            PropertyConfigItem.builder()
                    .key("PAYMENT_IS_SAME_IN_TIME_LIMITED")
                    .name(ResManager.loadKDString("提交银行付款是否进行重复记录校验。",
                            "BusinessPropertyConfig_26", "ebg-note-common"))
                    .desc(ResManager.loadKDString("配置为'是'时，银企云平台会强制校验摘要即提交银企平台的付款摘要不能为空，银企平台会检查是否有重复的付款记录。"
                            , "BusinessPropertyConfig_27", "ebg-note-common"))
                    .sourceNames(trueFalseCN)
                    .sourceValues(trueFalseEN)
                    .defaultValues(defaultFalse)
                    .mustInput(true)
                    .build();


    /**
     * Defaults to false. According to the description, false means the first certificate of the
     * chain is used for signature checks, and true means the signing certificate is searched for
     * along the chain.
     */
    public static final PropertyConfigItem PROXY_CERT_CHAIN_SWITCH =
            PropertyConfigItem.builder()
                    .key("PROXY_CERT_CHAIN_SWITCH")
                    .name(ResManager.loadKDString("安全代理自动查找证书链开关", "BusinessPropertyConfig_28",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("配置为'是'，银企云平台会根据证书链自动寻找验签证书。配置为'否'，银企云平台会默认证书链的第一个证书用作验签"
                            , "BusinessPropertyConfig_29", "ebg-note-common"))
                    .sourceNames(trueFalseCN)
                    .sourceValues(trueFalseEN)
                    .defaultValues(defaultFalse)
                    .mustInput(true)
                    .build();


    /**
     * Returns the current value of the chain-search switch, which decides between searching the
     * chain for the certificate and using its first certificate.
     */
    public static boolean isCertChain() {
        return PROXY_CERT_CHAIN_SWITCH.getCurrentValueAsBoolean();
    }

    /**
     * 获取当日明细时间间隔,默认30分钟
     */
    public static int getTodayDetailLimitTime() {
        // Converts the stored choice to an int. When a listed choice is stored, the result is one
        // of 0, 1, 5, 10, 20 or 30, and 0 corresponds to the "关闭" label.
        return TODAY_DETAIL_LIMITTIME.getCurrentValueAsInt();
    }

    /**
     * 实时余额查询时间间隔，固定返回0
     */
    public static int getBalanceLimitTime() {
        // No item backs this value, so the balance query interval cannot be configured and callers
        // always get 0.
        return 0;
    }

    /**
     * 用途转化开关是否开启
     */
    public static boolean isOpenUseTransFer() {
        // Reads the usage-conversion switch. According to the item description, false means the
        // default usage uploaded from the ERP is kept.
        return USECN_TRANSFER.getCurrentValueAsBoolean();
    }

    /**
     * 大额支付提醒开关是否开启
     */
    public static boolean isBigPaymentNoticeEnable() {
        return BIGMONEY_PAYMENT_NOTICE_ENABLE.getCurrentValueAsBoolean();
    }

    /**
     * 付款状态异常给提醒开关是否开启
     */
    public static boolean isPaymentExceptionNoticeEnable() {
        return PAYMENT_EXCEPTION_NOTICE_ENABLE.getCurrentValueAsBoolean();
    }

    /**
     * 大额支付提醒额度
     */
    public static BigDecimal getBigMoneyPaymentNoticeAmount() {
        // Reads the raw string. The amount item has no checker, so the parsing and its validation
        // happen here.
        String amount = BIGMONEY_PAYMENT_NOTICE_AMOUNT.getCurrentValue();
        try {
            // Keeps the scale of the text. For example, "50000.00" yields 50000.00 with scale 2.
            return new BigDecimal(amount);
        } catch (Exception e) {
            // Any failure yields 0. Examples are null, where the BigDecimal constructor throws
            // NullPointerException, and "abc", where it throws NumberFormatException.
            return new BigDecimal(0);
        }
    }

    /**
     * 收款账号白名单
     */
    public static List<String> getAllowedIncomeAccnos() {
        // The item allows zero values, so an empty result means no whitelist has been entered.
        return PAYMENT_INCOME_ACCNOS.getCurrentValues();
    }

    /**
     * 付款状态查询次数限制,默认200
     */
    public static int getQueryPayLimitNum() {
        try {
            // Integer.parseInt accepts only whole numbers within int range. "150" gives 150, while
            // "150.5", "3000000000" or null throw and fall through to the catch. Zero or negative
            // text is returned as parsed.
            int limitNum = Integer.parseInt(QUERY_PAY_COUNT_LIMIT.getCurrentValue());
            return limitNum;
        } catch (Exception e) {
            // The fallback equals the item's default "200", so a setting that cannot be parsed
            // behaves like the default.
            return 200;
        }
    }

    /**
     * 付款状态查询次数限制,读取配置项的默认值
     */
    public static int getQueryPayDefaultNum() {
        try {
            // Reads the first declared default instead of the current value, so the configured
            // value never affects the result. With the default list as declared, this returns 200.
            return Integer.parseInt(QUERY_PAY_COUNT_LIMIT.getDefaultValues().get(0));
        } catch (Exception e) {
            // Because any exception lands here, an empty or absent default list also yields 200.
            return 200;
        }
    }

    /**
     * These three getters return fixed values that no item backs: port "0", an empty user and an
     * empty password. They cannot be changed through this group.
     */
    public static final String getReceiptProxySftpPort() {
        return "0";
    }

    public static final String getReceiptProxySftpUser() {
        return "";
    }

    public static final String getReceiptProxySftpPwd() {
        return "";
    }

    /**
     * Reflects the duplicate-record check switch, which defaults to false.
     */
    public static final boolean isPaymentIsSameInTimeLimited() {
        return PAYMENT_IS_SAME_IN_TIME_LIMITED.getCurrentValueAsBoolean();
    }

    /**
     * 付款优先开关判断
     */
    public static boolean isPayPriorityOpen() {
        // Reads PAY_PRIORITY. Under its default of off, payment requests keep the default
        // priority.
        return PAY_PRIORITY.getCurrentValueAsBoolean();
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // Returns all eighteen items declared in this class, in this order, as a new list on each
        // call. A new item must also be added here, or this method will not return it.
        return Lists.newArrayList(PAY_FAIL_ON_NETWORK_ERROR
                , USECN_TRANSFER
                , NO_LONGER_QUERY_PAY_INTERVAL
                , PAYMENT_INCOME_ACCNOS
                , BIGMONEY_PAYMENT_NOTICE_ENABLE
                , BIGMONEY_PAYMENT_NOTICE_AMOUNT
                , PAYMENT_EXCEPTION_NOTICE_ENABLE
                , TODAY_DETAIL_LIMITTIME
                , QUERY_PAY_COUNT_LIMIT
                , PAYMENT_IS_SAME_IN_TIME_LIMITED
                , PROXY_CERT_CHAIN_SWITCH
                , PAY_PRIORITY
                , receiptFileUploadWay, cosmicApiUrl, cosmicAppId, cosmicAppSecuret, cosmicUserName, uploadPeriod);
    }


    /**
     * These keys are compile-time String constants, so the builders below can use them, and other
     * classes can refer to these items by key.
     */
    public static final String cosmicAppIdKey = "cosmic_app_id";
    public static final String cosmicApiUrlKey = "cosmic_api_url";
    public static final String cosmicAppSecuretKey = "cosmic_app_securet";
    public static final String cosmicUserNameKey = "cosmic_user_name";
    //回单文件上传方式
    public static final String receiptFileUploadWayKey = "receipt_file_upload_way";

    /**
     * The label and the stored value are the same strings from PropertiesOptions, so what is shown
     * is also what is saved. The default is the first of the two options.
     */
    public static final PropertyConfigItem receiptFileUploadWay = PropertyConfigItem.builder()
            .key(receiptFileUploadWayKey)
            .name(ResManager.loadKDString("回单文件上传方式。", "BusinessPropertyConfig_30",
                    "ebg-note-common"))
            .sourceNames(Lists.newArrayList(PropertiesOptions.getUploadWayCangqiong()
                    , PropertiesOptions.getUploadWayKingdeeCloud()))
            .sourceValues(Lists.newArrayList(PropertiesOptions.getUploadWayCangqiong()
                    , PropertiesOptions.getUploadWayKingdeeCloud()))
            .defaultValues(Lists.newArrayList(PropertiesOptions.getUploadWayCangqiong()))
            .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
            .mustInput(true)
            .build();

    /**
     * The four open-platform items (app id, API URL, secret and user name) have no default,
     * checker or mandatory flag. They share the RECEIPT_UPLOAD_PARAM group with the upload-way
     * choice and the upload period.
     */
    public static final PropertyConfigItem cosmicAppId =
            PropertyConfigItem.builder()
                    .key(cosmicAppIdKey)
                    .name(ResManager.loadKDString("苍穹开放平台appId。", "BusinessPropertyConfig_31",
                            "ebg-note-common"))
                    .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
                    .build();

    public static final PropertyConfigItem cosmicApiUrl =
            PropertyConfigItem.builder()
                    .key(cosmicApiUrlKey)
                    .name(ResManager.loadKDString("苍穹开放平台api地址", "BusinessPropertyConfig_32",
                            "ebg-note-common"))
                    .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
                    .build();

    public static final PropertyConfigItem cosmicAppSecuret =
            PropertyConfigItem.builder()
                    .key(cosmicAppSecuretKey)
                    .name(ResManager.loadKDString("苍穹开放平台秘钥。", "BusinessPropertyConfig_33",
                            "ebg-note-common"))
                    .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
                    .build();

    public static final PropertyConfigItem cosmicUserName =
            PropertyConfigItem.builder()
                    .key(cosmicUserNameKey)
                    .name(ResManager.loadKDString("苍穹开放平台登录用户名", "BusinessPropertyConfig_34",
                            "ebg-note-common"))
                    .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
                    .build();

    /**
     * 上传天数配置
     */
    public static final PropertyConfigItem uploadPeriod =
            PropertyConfigItem.builder()
                    .key("upload_period")
                    .name(ResManager.loadKDString("回单文件上传天数。", "BusinessPropertyConfig_35",
                            "ebg-note-common"))
                    .desc(ResManager.loadKDString("设置一个天数每次执行时检查这天数内的文件是否要上传到附件服务器，默认为180天。请勿随意修改。"
                            , "BusinessPropertyConfig_36", "ebg-note-common"))
                    .defaultValues(Lists.newArrayList("180"))
                    .type(BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName())
                    .mustInput(true)
                    .build();


    @Override
    public String getPropertyConfigID() {
        // This fixed id, together with PropertyName.COMMON_BUSINESS, identifies this settings
        // group.
        return "common_business";
    }

    @Override
    public PropertyName getPropertyName() {
        return PropertyName.COMMON_BUSINESS;
    }

    @Override
    public String getConfigName() {
        // Like every label in this class, this name is loaded through ResManager from the
        // ebg-note-common resources, using its own key BusinessPropertyConfig_37.
        return ResManager.loadKDString("业务配置", "BusinessPropertyConfig_37", "ebg-note-common");
    }

    @Override
    public String getConfigDesc() {
        return ResManager.loadKDString("通用业务配置", "BusinessPropertyConfig_38", "ebg-note-common");
    }
}
