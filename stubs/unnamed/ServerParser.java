package unnamed;

import argo.jdom.JsonNode;

/**
 * Stand-in for the host game's ServerParser: reads one server object. A missing or mistyped
 * field throws IllegalArgumentException (argo's selector exception).
 */
public class ServerParser {
    public static ServerEntry parse(JsonNode node) {
        ServerEntry entry = new ServerEntry();
        entry.id = Long.parseLong(node.getNumberValue("id"));
        entry.name = node.getStringValue("name");
        entry.motd = node.isStringValue("motd") ? node.getStringValue("motd") : "";
        entry.state = node.getStringValue("state");
        entry.owner = node.isStringValue("owner") ? node.getStringValue("owner") : "";
        entry.weight = node.isNumberValue("weight") ? Integer.parseInt(node.getNumberValue("weight")) : 0;
        return entry;
    }
}
