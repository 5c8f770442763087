/*
 * Response type that reads a trial's start date and remaining days from JSON, where both are given
 * as strings and converted to numbers.
 */
package unnamed;

import argo.jdom.JdomParser;
import argo.jdom.JsonRootNode;
import argo.saj.InvalidSyntaxException;

public class TrialStatus extends ApiResponse {
    public long startDate;
    public int daysLeft;

    /**
     * Always returns a status. Invalid JSON, a missing or non-string field, or a number that does
     * not parse leaves the unset fields at 0, because NumberFormatException is an
     * IllegalArgumentException. If only daysLeft fails, startDate keeps its parsed value.
     */
    public static TrialStatus parse(String json) {
        TrialStatus status = new TrialStatus();
        try {
            JsonRootNode matchers = new JdomParser().parse(json);
            status.startDate = Long.parseLong(matchers.getStringValue("startDate"));
            status.daysLeft = Integer.parseInt(matchers.getStringValue("daysLeft"));
        } catch (InvalidSyntaxException e) {
        } catch (IllegalArgumentException e) {
        }
        return status;
    }
}
