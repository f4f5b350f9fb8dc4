package kd.ebg.note.common.framework.properties;

/**
 * 银行版本的属性功能项
 */
public class BankPropertyFunItem {
}
