/*
 * Text helpers: one turns a tick count into minutes and seconds, the other removes formatting
 * codes made of a section sign and one character.
 */
package unnamed;

import java.util.regex.Pattern;

public class Formatting
{

    /**
     * Matches a section sign followed by 0-9, A-F, K-O or R, in either case.
     */
    private static final Pattern colorCodePattern = Pattern.compile("(?i)\\u00A7[0-9A-FK-OR]");

    public Formatting()
    {
    }

    /**
     * Uses 20 ticks per second and drops partial seconds. 1530 ticks is 76 s, giving "1:16". 1300
     * ticks is 65 s, which gets a zero pad to "1:05".
     */
    public static String formatTicks(int ticks)
    {
        int totalSeconds = ticks / 20;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if(seconds < 10)
            return (new StringBuilder()).append(minutes).append(":0").append(seconds).toString();
        else
            return (new StringBuilder()).append(minutes).append(":").append(seconds).toString();
    }

    public static String stripColorCodes(String s)
    {
        return colorCodePattern.matcher(s).replaceAll("");
    }

}
