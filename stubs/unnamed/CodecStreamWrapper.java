package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the host game's CodecStreamWrapper: hands the wrapped stream through unchanged. */
public class CodecStreamWrapper extends FilterInputStream {
    public final JOrbisUrlCodec codec;
    public final URL url;

    public CodecStreamWrapper(JOrbisUrlCodec codec, URL url, InputStream in) {
        super(in);
        this.codec = codec;
        this.url = url;
    }
}
