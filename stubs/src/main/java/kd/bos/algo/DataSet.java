package kd.bos.algo;

/**
 * 替身：苍穹平台的查询结果集，只提供本库调用的计数。
 */
public interface DataSet {
    long count(String field, boolean distinct);
}
