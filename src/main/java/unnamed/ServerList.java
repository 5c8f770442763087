/*
 * Response type that turns JSON text into a list of servers, with each entry of the "servers"
 * array handed to ServerParser.
 */
package unnamed;

import argo.jdom.JdomParser;
import argo.jdom.JsonNode;
import argo.jdom.JsonRootNode;
import argo.saj.InvalidSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class ServerList extends ApiResponse {
    public List servers;

    /**
     * Always returns a ServerList with a non-null list. A missing "servers" key leaves the list
     * empty, and a syntax error or an IllegalArgumentException stops parsing but keeps any servers
     * already added.
     */
    public static ServerList parse(String json) {
        ServerList serverList = new ServerList();
        serverList.servers = new ArrayList();
        try {
            JsonRootNode root = new JdomParser().parse(json);
            if (root.isNode("servers")) {
                for (JsonNode element : root.getArrayNode("servers")) {
                    serverList.servers.add(ServerParser.parse(element));
                }
            }
        } catch (InvalidSyntaxException e) {
        } catch (IllegalArgumentException e) {
        }
        return serverList;
    }
}
