/*
 * Enum with three constants, with ordinals FINDING 0, SKIPPED 1 and UNAVAILABLE 2.
 */
package app.config.ui;

public enum ProbeStatus {
    FINDING,
    SKIPPED,
    UNAVAILABLE
}
