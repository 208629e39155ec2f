/*
 * Enum with two constants; FILE has ordinal 0 and REFRESH has ordinal 1.
 */
package app.config.ui;

public enum ConfigSource {
    FILE,
    REFRESH,
}
