package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * 替身：苍穹平台的动态实体集合。
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
