package kd.ebg.egf.common.entity.base;

import java.io.Serializable;

/**
 * 替身：EBG 框架的业务报文基类。
 */
public class EBResponse implements Serializable {
}
