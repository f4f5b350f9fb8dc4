package kd.bos.krpc.common.utils;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：苍穹平台的并发集合，基于 ConcurrentHashMap 的键集。
 */
public class ConcurrentHashSet<E> extends AbstractSet<E> {
    private final Set<E> set;

    public ConcurrentHashSet(int initialCapacity) {
        set = ConcurrentHashMap.newKeySet(initialCapacity);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean add(E e) {
        return set.add(e);
    }

    @Override
    public boolean contains(Object o) {
        return set.contains(o);
    }

    @Override
    public boolean remove(Object o) {
        return set.remove(o);
    }
}
