package unnamed;

/** Stand-in for the host game's ReportedException: an unchecked carrier of a CrashReport. */
public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        super(report.getDescription(), report.getCrashCause());
        this.report = report;
    }

    public CrashReport getCrashReport() { return report; }
}
