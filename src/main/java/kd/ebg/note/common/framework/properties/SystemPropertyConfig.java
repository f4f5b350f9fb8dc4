/*
 * Declares the system-level settings as static PropertyConfigItem descriptors: a payment channel
 * switch, a non-payment channel switch, a data-center check switch, an IP access rule with its
 * address list, a data-center allow list and an account list for transaction-detail queries.
 * getAllPropertyConfigItems hands all seven items to the configuration framework under the ID
 * "common_business" and PropertyName.SYSTEM. The static helpers read each item's current value on
 * every call, so a changed setting shows up without any state kept in this class. The on/off items
 * take their names, values, defaults and checker from the PropertyConfig interface.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.egf.common.annotation.Component;

@Component
public class SystemPropertyConfig implements PropertyConfig {
    /**
     * MATCHING is the stored value for the whitelist choice and FILTERING for the blacklist
     * choice; isMatchingMode compares against MATCHING ignoring case.
     */
    public static final String METHOD_MATCHING = "MATCHING";
    public static final String METHOD_FILTERING = "FILTERING";

    /**
     * Exactly one value is allowed (min and max 1), limited by the on/off checker and on by
     * default; allowPay reads it as a boolean.
     */
    public static final PropertyConfigItem PAYMENT_ALLOW = PropertyConfigItem.builder()
            .key("payment_allow")
            .name(ResManager.loadKDString("支付通道开关", "SystemPropertyConfig_0", "ebg-note-common"))
            .desc(ResManager.loadKDString("配置为'开'时,支付通道开放.配置为'关'时,支付通道关闭.",
                    "SystemPropertyConfig_1", "ebg-note-common"))
            .sourceNames(onOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOn)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();
    /**
     * Same shape as PAYMENT_ALLOW but covers every non-payment channel; allowOtherBiz reads it.
     */
    public static final PropertyConfigItem NOT_PAYMENT_ALLOW = PropertyConfigItem.builder()
            .key("not_payment_allow")
            .name(ResManager.loadKDString("非支付通道开关", "SystemPropertyConfig_2", "ebg-note-common"))
            .desc(ResManager.loadKDString("配置为'开'时,其他通道开放.配置为'关'时,其他通道关闭.",
                    "SystemPropertyConfig_3", "ebg-note-common"))
            .sourceNames(onOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOn)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();
    /**
     * Off by default, so the request's data-center source is not checked until this is switched
     * on.
     */
    public static final PropertyConfigItem DATECENTER_CHECK = PropertyConfigItem.builder()
            .key("datecenter_check")
            .name(ResManager.loadKDString("数据中心校验", "SystemPropertyConfig_4", "ebg-note-common"))
            .desc(ResManager.loadKDString("配置为'开'时,校验请求的数据中心来源.配置为'关'时,不校验.",
                    "SystemPropertyConfig_5", "ebg-note-common"))
            .sourceNames(onOffCN)
            .sourceValues(onOffEN)
            .defaultValues(defaultOff)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(onOffChecker))
            .build();
    /**
     * There is no checker, and the single value comes from the two sources. The default MATCHING
     * means only listed IPs may access; FILTERING turns the list into a blacklist.
     */
    public static final PropertyConfigItem ACCESS_MATCHING_METHOD = PropertyConfigItem.builder()
            .key("access_matching_method")
            .name(ResManager.loadKDString("过滤IP的规则。", "SystemPropertyConfig_6", "ebg-note-common"))
            .desc(ResManager.loadKDString("过滤IP的规则，白名单表示仅列表中的IP可以访问，黑名单表示列表中的IP不可以访问。",
                    "SystemPropertyConfig_7", "ebg-note-common"))
            .sourceNames(Lists.newArrayList(ResManager.loadKDString("白名单", "SystemPropertyConfig_8", "ebg-note-common"), ResManager.loadKDString("黑名单", "SystemPropertyConfig_9", "ebg-note-common")))
            .sourceValues(Lists.newArrayList(METHOD_MATCHING, METHOD_FILTERING))
            .defaultValues(Lists.newArrayList(METHOD_MATCHING))
            .minValueNum(1)
            .maxValueNum(1)
            .build();
    /**
     * Holds 0 to 20 entries with no source values or checker. The description lets users split
     * addresses by ';' or newlines, use '*' for an octet, or give a range such as 5-6 inside one
     * octet.
     */
    public static final PropertyConfigItem ACCESS_MATCHING_LIST = PropertyConfigItem.builder()
            .key("access_matching_list")
            .name(ResManager.loadKDString("过滤IP列表", "SystemPropertyConfig_10", "ebg-note-common"))
            .desc(ResManager.loadKDString("设置要过滤使用的IP地址，如果要输入多个IP请用;或者换行。支持* 匹配，例如：192.168.*.1,如果要匹配区间，可以 172.17.5-6.31", "SystemPropertyConfig_11", "ebg-note-common"))
            .minValueNum(0)
            .maxValueNum(20)
            .build();
    /**
     * Data centers (account-set ids) allowed to do business; zero entries is accepted because
     * minValueNum is 0.
     */
    public static final PropertyConfigItem DATACENTER_LIST = PropertyConfigItem.builder()
            .key("datacenter_list")
            .name(ResManager.loadKDString("允许的数据中心列表（账套id）。", "SystemPropertyConfig_12", "ebg-note-common"))
            .desc(ResManager.loadKDString("在列表中的数据中心才允许做业务，多个请换行。", "SystemPropertyConfig_13", "ebg-note-common"))
            .minValueNum(0)
            .maxValueNum(20)
            .build();
    /**
     * Bank accounts allowed to query transaction details; getQueryDetailList drops empty entries
     * from it.
     */
    public static final PropertyConfigItem QUERYDETAIL_LIST = PropertyConfigItem.builder()
            .key("querydetail_list")
            .name(ResManager.loadKDString("允许查询交易明细的银行账号。", "SystemPropertyConfig_14", "ebg-note-common"))
            .desc(ResManager.loadKDString("允许查询交易明细的银行账号，多个请换行。", "SystemPropertyConfig_15", "ebg-note-common"))
            .minValueNum(0)
            .maxValueNum(20)
            .build();


    /**
     * An item declared above but left out of this list is not returned to the framework.
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return Lists.newArrayList(PAYMENT_ALLOW, NOT_PAYMENT_ALLOW, ACCESS_MATCHING_METHOD, ACCESS_MATCHING_LIST, DATACENTER_LIST, DATECENTER_CHECK, QUERYDETAIL_LIST);
    }

    @Override
    public String getPropertyConfigID() {
        return "common_business";
    }

    @Override
    public PropertyName getPropertyName() {
        return PropertyName.SYSTEM;
    }

    /**
     * Name and description both load the same resource key, so both show the same "system
     * configuration" text.
     */
    @Override
    public String getConfigName() {
        return ResManager.loadKDString("系统配置", "SystemPropertyConfig_16", "ebg-note-common");
    }

    @Override
    public String getConfigDesc() {
        return ResManager.loadKDString("系统配置", "SystemPropertyConfig_16", "ebg-note-common");
    }

    public static boolean allowPay() {
        return PAYMENT_ALLOW.getCurrentValueAsBoolean();
    }

    public static boolean allowOtherBiz() {
        return NOT_PAYMENT_ALLOW.getCurrentValueAsBoolean();
    }

    /**
     * Any value other than MATCHING, including FILTERING or null, gives false, since
     * equalsIgnoreCase returns false for null.
     */
    public static boolean isMatchingMode() {
        return METHOD_MATCHING.equalsIgnoreCase(ACCESS_MATCHING_METHOD.getCurrentValue());
    }

    /**
     * Returns the current values as stored; unlike getQueryDetailList, empty entries are not
     * removed.
     */
    public static List<String> getConfigIpList() {
        return ACCESS_MATCHING_LIST.getCurrentValues();
    }

    public static boolean isDatacenterCheckOpen() {
        return DATECENTER_CHECK.getCurrentValueAsBoolean();
    }

    public static List<String> getDatacenterList() {
        return DATACENTER_LIST.getCurrentValues();
    }

    /**
     * Builds a new list so the stored values are left untouched, for example ["6222", "", "6228"]
     * becomes ["6222", "6228"].
     */
    public static List<String> getQueryDetailList() {
        List<String> detailAccNoItems = new ArrayList<String>();
        List<String> items = QUERYDETAIL_LIST.getCurrentValues();
        for (int i = 0; i < items.size(); i++) {
            if (StringUtils.isEmpty(items.get(i))) {
                continue;
            }
            detailAccNoItems.add(items.get(i));
        }
        return detailAccNoItems;
    }

}
