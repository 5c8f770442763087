package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Stand-in for the host game's CrashReport: a description, the cause and detail categories. */
public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    /** The report a ReportedException already carries, or a new one. */
    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return cause instanceof ReportedException ? ((ReportedException) cause).getCrashReport() : new CrashReport(description, cause);
    }

    public CrashReportCategory makeCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public String getDescription() { return description; }

    public Throwable getCrashCause() { return cause; }

    public String getCauseStackTraceOrString() {
        StringWriter out = new StringWriter();
        cause.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    /**
     * The host game's report also ends with a system details category, which this stub leaves out.
     */
    public String getCompleteReport() {
        StringBuilder sb = new StringBuilder("---- Minecraft Crash Report ----\n");
        sb.append("Time: ").append(new SimpleDateFormat().format(new Date())).append('\n');
        sb.append("Description: ").append(description).append("\n\n").append(getCauseStackTraceOrString());
        for (CrashReportCategory category : categories) sb.append('\n').append(category);
        return sb.toString();
    }

    @Override
    public String toString() { return getCompleteReport(); }
}
