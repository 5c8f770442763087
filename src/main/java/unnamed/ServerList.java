package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServerList extends ApiResponse {
    public List servers;

    public static ServerList parse(String json) {
        ServerList serverList = new ServerList();
        // servers is never null. It stays empty when the key is missing or parsing fails.
        serverList.servers = new ArrayList();
        try {
            JsonNodeMatcherSet matchers = new JsonParser().parse(json);
            if (matchers.has("servers")) {
                // If a later element fails, the servers parsed before it stay in the list.
                for (JsonElement element : (List<JsonElement>) matchers.getList("servers")) {
                    serverList.servers.add(ServerParser.parse(element));
                }
            }
        } catch (JsonException e) {
        } catch (IllegalArgumentException e) {
        }
        return serverList;
    }
}
