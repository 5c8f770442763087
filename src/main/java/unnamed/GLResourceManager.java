/*
 * Tracks OpenGL display lists and texture names as they are generated so they can be deleted
 * later, one at a time or all at once, and makes direct buffers in native byte order.
 * genDisplayLists records each list base with its count, because glDeleteLists needs that count
 * back. Every method that touches the two static collections is synchronized on the class.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.lwjgl.opengl.GL11;

public class GLResourceManager {
    private static final Map displayListSizes = new HashMap();
    private static final List textureIds = new ArrayList();

    public static synchronized int genDisplayLists(int count) {
        int list = GL11.glGenLists(count);
        displayListSizes.put(Integer.valueOf(list), Integer.valueOf(count));
        return list;
    }

    public static synchronized int genTextureId() {
        int textureId = GL11.glGenTextures();
        textureIds.add(Integer.valueOf(textureId));
        return textureId;
    }

    public static synchronized void deleteDisplayList(int list) {
        // Only bases returned by genDisplayLists are in the map; any other value makes remove
        // return null, and unboxing that throws NullPointerException.
        GL11.glDeleteLists(list, ((Integer)displayListSizes.remove(Integer.valueOf(list))).intValue());
    }

    public static synchronized void deleteAllTextures() {
        for(int i = 0; i < textureIds.size(); ++i) {
            GL11.glDeleteTextures(((Integer)textureIds.get(i)).intValue());
        }

        textureIds.clear();
    }

    public static synchronized void deleteAllDisplayLists() {
        Iterator iterator = displayListSizes.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            GL11.glDeleteLists(((Integer)entry.getKey()).intValue(), ((Integer)entry.getValue()).intValue());
        }

        displayListSizes.clear();
        // Textures are released as well, so this one call frees everything the class tracked.
        deleteAllTextures();
    }

    public static synchronized ByteBuffer createDirectByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    public static IntBuffer createDirectIntBuffer(int size) {
        // size counts ints, so shifting left by 2 gives bytes: 16 ints need 64 bytes.
        return createDirectByteBuffer(size << 2).asIntBuffer();
    }

    public static FloatBuffer createDirectFloatBuffer(int size) {
        return createDirectByteBuffer(size << 2).asFloatBuffer();
    }
}
