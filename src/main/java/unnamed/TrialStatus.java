package unnamed;

public class TrialStatus extends ApiResponse {
    public long startDate;
    public int daysLeft;

    public static TrialStatus parse(String json) {
        TrialStatus status = new TrialStatus();
        // On any parse failure the fields keep their defaults, so startDate and daysLeft read as
        // 0. A NumberFormatException is an IllegalArgumentException and is caught here as well.
        try {
            JsonNodeMatcherSet matchers = new JsonParser().parse(json);
            status.startDate = Long.parseLong(matchers.getString("startDate"));
            status.daysLeft = Integer.parseInt(matchers.getString("daysLeft"));
        } catch (JsonException e) {
        } catch (IllegalArgumentException e) {
        }
        return status;
    }
}
