package unnamed;

import java.net.URL;

/** Stand-in for the host game's FontRenderer2: one sound file of a SoundBank (name and URL). */
public class FontRenderer2 {
    public final String filename;
    public final URL url;

    public FontRenderer2(String filename, URL url) {
        this.filename = filename;
        this.url = url;
    }
}
