package unnamed;

/** Stand-in for the host game's ChunkFlags. */
public class ChunkFlags {
    /** Set while a chunk is built when some block in it needs drawing apart from the chunk lists. */
    public static boolean specialRender;
}
