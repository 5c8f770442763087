package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Stand-in for the host game's link lookup in a chat line: the word under the x position, if it is a web address. */
public class ChatUrl {

    private final String url;

    public ChatUrl(FontRenderer font, ChatLine line, int x, int y) {
        String text = Formatting.stripColorCodes(line.getMessage());
        String found = null;
        int left = 0;
        for (String word : text.split(" ", -1)) {
            int right = left + font.getStringWidth(word);
            if (x >= left && x <= right) {
                found = word;
                break;
            }
            left = right + font.getStringWidth(" ");
        }
        url = found;
    }

    public String getUrl() {
        return url;
    }

    /** The address as a URI, or null when the word is no http or https address. */
    public URI toUri() {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
