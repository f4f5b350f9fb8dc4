/*
 * Defines the string-matching rules used for routing: each constant holds a code name, a localized
 * display name and a RouteMatch lambda that tests a candidate string against a configured value.
 * getMatchType turns any of three spellings into a constant, and match delegates to that
 * constant's lambda. All four rules return false when either string is blank.
 */
package kd.ebg.note.common.framework.route;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.utils.string.StrUtil;

public enum RouteMatchType {

    /**
     * 相等
     */
    EQUALS("equals", new MultiLangEnumBridge("相等", "RouteMatchType_0", "ebg-note-common"), (matchValue, toMatchedStr) -> StrUtil.isNotBlank(matchValue) && StrUtil.isNotBlank(toMatchedStr) && matchValue.equals(toMatchedStr)),
    /**
     * 前缀
     */
    START_WITH("startWith", new MultiLangEnumBridge("前缀", "RouteMatchType_1", "ebg-note-common"), (matchValue, toMatchedStr) -> StrUtil.isNotBlank(matchValue) && StrUtil.isNotBlank(toMatchedStr) && toMatchedStr.startsWith(matchValue)),
    /**
     * 后缀
     */
    END_WITH("endWith", new MultiLangEnumBridge("后缀", "RouteMatchType_2", "ebg-note-common"), (matchValue, toMatchedStr) -> StrUtil.isNotBlank(matchValue) && StrUtil.isNotBlank(toMatchedStr) && toMatchedStr.endsWith(matchValue)),
    /**
     * 包含
     */
    CONTAINS("contains", new MultiLangEnumBridge("包含", "RouteMatchType_3", "ebg-note-common"), (matchValue, toMatchedStr) -> StrUtil.isNotBlank(matchValue) && StrUtil.isNotBlank(toMatchedStr) && toMatchedStr.contains(matchValue));


    private RouteMatch match;
    private String matchTypeName;
    private MultiLangEnumBridge matchTypeNameCN;

    RouteMatchType(String matchTypeName, MultiLangEnumBridge matchTypeNameCN, RouteMatch match) {
        this.matchTypeNameCN = matchTypeNameCN;
        this.matchTypeName = matchTypeName;
        this.match = match;
    }


    /**
     * matchValue is the configured pattern and toMatchedStr is the tested text, so
     * START_WITH.match("62", "6222") is true but match("6222", "62") is false.
     */
    public boolean match(String matchValue, String toMatchedStr) {
        return this.match.match(matchValue, toMatchedStr);
    }

    public String getMatchTypeName() {
        return matchTypeName;
    }

    public String getMatchTypeNameCN() {
        return matchTypeNameCN.loadKDString();
    }


    /**
     * Constants are tried in declaration order against the code name exactly, the localized name
     * exactly, then the constant name ignoring case, so "startWith" and "start_with" both give
     * START_WITH.
     */
    public static RouteMatchType getMatchType(String matchTypeName) {
        for (RouteMatchType type : RouteMatchType.values()) {
            if (type.matchTypeName.equals(matchTypeName) || type.matchTypeNameCN.loadKDString().equals(matchTypeName) || type.name().equalsIgnoreCase(matchTypeName)) {
                return type;
            }
        }
        // An unknown or null name throws NullPointerException with a formatted message, and null
        // is never returned.
        throw new NullPointerException(String.format(ResManager.loadKDString("不支持的路由匹配类型 : %s。", "RouteMatchType_5", "ebg-note-common"), matchTypeName));
    }

    /**
     * Both arguments arrive already checked as non-blank by every lambda above before any
     * comparison.
     */
    @FunctionalInterface
    interface RouteMatch {
        boolean match(String matchValue, String toMatchedStr);
    }
}
