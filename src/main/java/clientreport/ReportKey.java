/*
 * A value key pairing a discard reason with a data category, so counters are looked up by content
 * in a map.
 */
package clientreport;

import java.util.Objects;

/** Sentry's ClientReportKey (package-private there): a lost-event counter's key. */
public final class ReportKey {

    public final String reason;
    public final String category;

    public ReportKey(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        // Null fields count as equal to null, and hashCode combines the same two fields, so it
        // agrees with equals.
        return o instanceof ReportKey && Objects.equals(reason, ((ReportKey) o).reason) && Objects.equals(category, ((ReportKey) o).category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, category);
    }
}
