/*
 * Defines a group of configuration items. Each group supplies its items, the object ID and owning
 * PropertyName used to build storage keys, and a display name and description. Shared constants
 * provide candidate value lists, default values, regex patterns and checkers for implementations
 * to reuse.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Pattern;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.utils.string.StrUtil;

/**
 * PropertyConfig: 总的配置项 接口模型</BR>
 * 每一个PropertyConfig 包含了一个配置组内所用的配置项</BR>
 */
public interface PropertyConfig {

    /**
     * When a config's ID equals this value, ignoring case, GlobalPropertyConfig refuses key
     * lookups that lack a caller-supplied object ID.
     */
    String SPECIAL_OBJECT_ID_FLAG = "NAN";//该配置需要传入 objectID 的标记

    /**
     * 一个通用的获取数字检查器的方法
     * @param length : 数字数量
     * @return : 返回一个检查器
     */
    default PropertyChecker getNumberCheckerByLength(int length) {
        // Requires exactly length digits. For example, length 6 accepts "012345" but rejects
        // "12345" and "12a456".
        Pattern pattern = Pattern.compile("^\\d{" + length + "}$");
        return value -> pattern.matcher(value).matches();
    }

    /**
     * 一个通用的获取数字检查器的方法
     * @param minLength : 最小数字数量
     * @param maxLength : 最大数字数量
     * @return : 返回一个检查器
     */
    default PropertyChecker getNumberCheckerByLength(int minLength, int maxLength) {
        // Accepts between minLength and maxLength digits, inclusive. For example, (2, 4) accepts
        // "12" and "1234" but rejects "1" and "12345".
        Pattern pattern = Pattern.compile("^\\d{" + minLength + "," + maxLength + "}$");
        return value -> pattern.matcher(value).matches();
    }
    /**
     * Each pair of lists holds the same two values in opposite orders. The CN entries are loaded
     * through ResManager once, when the interface initializes.
     */
    List<String> trueFalseCN = Lists.newArrayList(ResManager.loadKDString("是", "PropertyConfig_0", "ebg-note-common"), ResManager.loadKDString("否", "PropertyConfig_1", "ebg-note-common"));
    List<String> falseTrueCN = Lists.newArrayList(ResManager.loadKDString("否", "PropertyConfig_1", "ebg-note-common"), ResManager.loadKDString("是", "PropertyConfig_0", "ebg-note-common"));
    List<String> trueFalseEN = Lists.newArrayList("true", "false");
    List<String> falseTrueEN = Lists.newArrayList("false", "true");

    List<String> onOffCN = Lists.newArrayList(ResManager.loadKDString("开", "PropertyConfig_2", "ebg-note-common"), ResManager.loadKDString("关", "PropertyConfig_3", "ebg-note-common"));
    List<String> offOnCN = Lists.newArrayList(ResManager.loadKDString("关", "PropertyConfig_3", "ebg-note-common"), ResManager.loadKDString("开", "PropertyConfig_2", "ebg-note-common"));
    List<String> onOffEN = Lists.newArrayList("on", "off");
    List<String> offOnEN = Lists.newArrayList("off", "on");

    List<String> defaultTrue = Lists.newArrayList("true");
    List<String> defaultFalse = Lists.newArrayList("false");

    List<String> defaultOn = Lists.newArrayList("on");
    List<String> defaultOff = Lists.newArrayList("off");

    //checker
    Pattern positiveIntegerPattern = Pattern.compile("^[1-9][0-9]*");
    /**
     * The two-decimal fraction is optional here: "10" and "10.50" match, "10.5" does not. The
     * Strict variant requires the fraction, so only "10.50" matches.
     */
    Pattern decimalWith2Pattern = Pattern.compile("^[0-9]+(\\.[0-9]{2})?$");
    Pattern decimalWith2PatternStrict = Pattern.compile("^[0-9]+(\\.[0-9]{2}){1}$");


    /**
     * These accept only the exact lowercase strings, so "TRUE" or "On" fails.
     */
    PropertyChecker trueFalseChecker = trueFalseEN::contains;
    PropertyChecker onOffChecker = onOffEN::contains;

    /**
     * matches() tests the whole string, so "12" passes while "0", "012" and "-3" fail.
     */
    PropertyChecker positiveIntegerChecker = value -> positiveIntegerPattern.matcher(value).matches();

    PropertyChecker decimalWith2Strict = value -> decimalWith2PatternStrict.matcher(value).matches();

    PropertyChecker notNull = StrUtil::isNotBlank;

    /**
     * GlobalPropertyConfig links each returned item to this config. Value lookups work only on
     * item objects that went through that linking.
     */
    List<PropertyConfigItem> getAllPropertyConfigItems();

    /**
     * Becomes the object ID of storage keys. Returning SPECIAL_OBJECT_ID_FLAG means values can
     * only be reached through the lookups that take an object ID.
     */
    String getPropertyConfigID();

    //判断配置项的隶属对象
    PropertyName getPropertyName();

    String getConfigName();

    String getConfigDesc();


}
