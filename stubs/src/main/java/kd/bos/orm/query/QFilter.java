package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.db.DB;

/**
 * 替身：苍穹平台的查询条件，只支持本库用到的 "=" 及其 and 组合，对内存存储的行求值。
 */
public class QFilter {
    private static final Pattern EQUALS = Pattern.compile("\\s*(\\w+)\\s*=\\s*\\?\\s*");

    private final List<String> properties = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        if (!"=".equals(cp)) {
            throw new UnsupportedOperationException(cp);
        }
        properties.add(property);
        values.add(value);
    }

    private QFilter() {
    }

    public static QFilter of(String expression, Object... params) {
        QFilter filter = new QFilter();
        String[] conditions = expression.split("(?i)\\s+and\\s+");
        for (int i = 0; i < conditions.length; i++) {
            Matcher matcher = EQUALS.matcher(conditions[i]);
            if (!matcher.matches()) {
                throw new UnsupportedOperationException(conditions[i]);
            }
            filter.properties.add(matcher.group(1));
            filter.values.add(params[i]);
        }
        return filter;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** 替身内部：行是否满足条件 */
    public boolean test(Map<String, Object> row) {
        for (int i = 0; i < properties.size(); i++) {
            if (!DB.sameValue(row.get(properties.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
