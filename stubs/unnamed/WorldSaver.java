package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the host game's WorldSaver: the world data that a WorldSaveThread writes off the
 * game thread, as a properties file "data.properties" in dataPath.
 */
public class WorldSaver {
    public File dataPath;
    public SaveHandler storage;
    public WorldInfo worldInfo;
    public volatile boolean saving;

    public WorldSaver(File dataPath, SaveHandler storage, WorldInfo worldInfo) {
        this.dataPath = dataPath;
        this.storage = storage;
        this.worldInfo = worldInfo;
    }

    /** Saves the world's data in a folder of its name under the saves folder, on a WorldSaveThread. */
    public static void save(WorldInfo worldInfo) {
        WorldSaver saver = new WorldSaver(new File(SelectWorldScreen.getSavesDirectory(), worldInfo.getWorldName()), new SaveHandler(), worldInfo);
        saver.saving = true;
        new WorldSaveThread(saver, new HashMap()).start();
    }

    public void saveData(Map savedData, File dataPath, SaveHandler storage, WorldInfo worldInfo) throws IOException {
        dataPath.mkdirs();
        Properties properties = new Properties();
        if (worldInfo != null) properties.setProperty("LevelName", worldInfo.getWorldName());
        for (Object o : savedData.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            properties.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        try (OutputStream out = new FileOutputStream(new File(dataPath, "data.properties"))) {
            properties.store(out, "World data");
        }
    }
}
