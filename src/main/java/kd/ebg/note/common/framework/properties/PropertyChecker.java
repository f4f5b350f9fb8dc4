/*
 * Validates one raw configuration value and returns true when it is acceptable.
 */
package kd.ebg.note.common.framework.properties;

@FunctionalInterface
public interface PropertyChecker {
    boolean check(String value);
}
