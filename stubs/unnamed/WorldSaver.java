package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the host game's WorldSaver: writes a world's saved data off the game thread (one
 * WorldSaveThread at a time) as a properties file "data.properties" in dataPath.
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

    /** Starts a save unless one is running; false when one was. */
    public synchronized boolean save(Map savedData) {
        if (saving) return false;
        saving = true;
        new WorldSaveThread(this, savedData).start();
        return true;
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
