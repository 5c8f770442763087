package paulscode.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Stand-in for the sound library's SoundSystemConfig: the chosen libraries and codecs. */
public class SoundSystemConfig {
    private static final List<Class> libraries = new ArrayList<Class>();
    private static final Map<String, Class> codecs = new HashMap<String, Class>();

    public static void addLibrary(Class library) {
        if (!libraries.contains(library)) libraries.add(library);
    }

    public static List<Class> getLibraries() { return libraries; }

    /** Sets the codec class for files ending in "." + extension. */
    public static void setCodec(String extension, Class codec) {
        codecs.put(extension.toLowerCase(Locale.ROOT), codec);
    }

    /** A new codec for the file name's extension, or null when none is set. */
    public static ICodec getCodec(String filename) {
        int dot = filename.lastIndexOf('.');
        Class codec = dot < 0 ? null : codecs.get(filename.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (codec == null) return null;
        try {
            return (ICodec) codec.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
