/*
 * Feeds stats to a Snooper, gates reporting and gives its target URL.
 */
package unnamed;

public interface SnooperProvider {

    void addStats(Snooper snooper);

    void addServerStats(Snooper snooper);

    boolean isSnooperEnabled();

    java.net.URL getServerUrl();
}
