/*
 * Plain mutable holder for one routing rule: the field to inspect, the value to compare and the
 * match-type text.
 */
package kd.ebg.note.common.framework.route;

public class RouteMeta {
    private String matchFieldName;
    private String matchFieldValue;
    /**
     * Kept as text, which RouteMatchType.getMatchType accepts as a code name, localized name or
     * constant name.
     */
    private String matchType;

    public String getMatchFieldName() {
        return matchFieldName;
    }

    public void setMatchFieldName(String matchFieldName) {
        this.matchFieldName = matchFieldName;
    }

    public String getMatchFieldValue() {
        return matchFieldValue;
    }

    public void setMatchFieldValue(String matchFieldValue) {
        this.matchFieldValue = matchFieldValue;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
