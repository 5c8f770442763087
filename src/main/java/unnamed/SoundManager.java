/*
 * Plays game audio through one static SoundSystem: one-shot positional and unpositioned effects,
 * looping sources tied to entities, a single "streaming" source and a "BgMusic" track. Sounds are
 * first registered by name in three SoundBank objects and looked up when played. setGameSettings
 * or updateMusicVolume links the system lazily once a volume is non-zero, and each play method
 * returns early while it is unlinked. Entity sources are named "entity_" plus the entity id and
 * are tracked in a set, so they can be moved, paused, resumed or stopped. Music start-up and
 * delayed sounds advance only when tickBackgroundMusic and tickPendingSounds are called.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.LibraryLWJGLOpenAL;
import paulscode.sound.CodecJOrbis;
import paulscode.sound.CodecWav;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SoundManager {

    /**
     * One SoundSystem shared by all instances; it is null until initialize assigns it.
     */
    private static SoundSystem soundSystem;
    private SoundBank soundEffects;
    private SoundBank streamingSounds;
    private SoundBank backgroundMusic;
    /**
     * The counter behind the rotating "sound_N" names of one-shot sources.
     */
    private int nextSourceId;
    private GameSettings settings;
    /**
     * Names ("entity_" plus id) of the looping sources started by playEntitySound; stopping,
     * pausing and resuming iterate this set.
     */
    private Set entitySourceNames;
    /**
     * PendingSound entries waiting for their delay to run out in tickPendingSounds.
     */
    private List pendingSounds;
    /**
     * Static like soundSystem, so once any instance links, every instance sees it as linked.
     */
    private static boolean initialized;
    private Random random;
    /**
     * Ticks to wait, while neither music nor streaming plays, before the next track starts; the
     * first wait is between 0 and 11999.
     */
    private int musicDelayTicks;

    public SoundManager() {
        this.soundEffects = new SoundBank();
        this.streamingSounds = new SoundBank();
        this.backgroundMusic = new SoundBank();
        this.nextSourceId = 0;
        this.entitySourceNames = new HashSet();
        this.pendingSounds = new ArrayList();
        this.random = new Random();
        this.musicDelayTicks = this.random.nextInt(12000);
    }

    public void setGameSettings(GameSettings gameSettings) {
        this.streamingSounds.dirty = false;
        this.settings = gameSettings;

        // The library is linked lazily, when it is not yet linked and a volume is non-zero; with
        // both volumes at 0 this waits until updateMusicVolume sees a raised volume.
        if (!SoundManager.initialized && (gameSettings == null || gameSettings.soundVolume != 0.0F || gameSettings.musicVolume != 0.0F)) {
            this.initialize();
        }
    }

    /**
     * Volumes are set to zero while the library links, then restored and applied again. If linking
     * throws, settings keep the zeroed volumes. initialized is set only with a sound system, so
     * raising a volume links again.
     */
    private void initialize() {
        try {
            float soundVolume = this.settings.soundVolume;
            float musicVolume = this.settings.musicVolume;
            this.settings.soundVolume = 0.0F;
            this.settings.musicVolume = 0.0F;
            this.settings.applySoundSettings();
            // The library and codecs are registered on the static SoundSystemConfig before the
            // SoundSystem is built; "mus" files go through JOrbisUrlCodec.
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            SoundSystemConfig.setCodec("ogg", CodecJOrbis.class);
            SoundSystemConfig.setCodec("mus", JOrbisUrlCodec.class);
            SoundSystemConfig.setCodec("wav", CodecWav.class);
            SoundManager.soundSystem = new SoundSystem();
            this.settings.soundVolume = soundVolume;
            this.settings.musicVolume = musicVolume;
            this.settings.applySoundSettings();
        } catch (Throwable e) {
            // Any Throwable, errors included, is logged and swallowed, and initialized then
            // depends only on whether soundSystem was assigned.
            e.printStackTrace();
            System.err.println("error linking with the LibraryJavaSound plug-in");
        }

        SoundManager.initialized = SoundManager.soundSystem != null;
    }

    public void updateMusicVolume() {
        // Links the library if it is still unlinked and a volume is now non-zero.
        if (!SoundManager.initialized && (this.settings.soundVolume != 0.0F || this.settings.musicVolume != 0.0F)) {
            this.initialize();
        }

        if (SoundManager.initialized) {
            // A music volume of 0 stops both the music and the streaming source; otherwise both
            // get the music volume, replacing the half sound volume that playStreaming set.
            if (this.settings.musicVolume == 0.0F) {
                SoundManager.soundSystem.stop("BgMusic");
                SoundManager.soundSystem.stop("streaming");
            } else {
                SoundManager.soundSystem.setVolume("BgMusic", this.settings.musicVolume);
                SoundManager.soundSystem.setVolume("streaming", this.settings.musicVolume);
            }
        }
    }

    public void shutdown() {
        // With no linked system there is nothing to release.
        if (SoundManager.initialized) {
            SoundManager.soundSystem.cleanup();
        }
    }

    public void loadSoundEffect(String name, File file) {
        this.soundEffects.add(name, file);
    }

    public void loadStreamingSound(String name, File file) {
        this.streamingSounds.add(name, file);
    }

    public void loadMusic(String name, File file) {
        this.backgroundMusic.add(name, file);
    }

    public void tickBackgroundMusic() {
        // Nothing happens while unlinked or while the music volume is 0, so the countdown is
        // frozen then too.
        if (SoundManager.initialized && this.settings.musicVolume != 0.0F) {
            if (!SoundManager.soundSystem.playing("BgMusic") && !SoundManager.soundSystem.playing("streaming")) {
                // The countdown runs only while both channels are silent, and each call takes one
                // tick off.
                if (this.musicDelayTicks > 0) {
                    --this.musicDelayTicks;
                    return;
                }

                // When poll gives null the delay stays at 0, and the next call tries again.
                FontRenderer2 music = this.backgroundMusic.poll();

                if (music != null) {
                    // The next wait is 12000 to 23999 ticks, and it is counted only after this
                    // track stops.
                    this.musicDelayTicks = this.random.nextInt(12000) + 12000;
                    // Every track reuses the source name "BgMusic"; the false argument means it
                    // does not loop.
                    SoundManager.soundSystem.backgroundMusic("BgMusic", music.url, music.filename, false);
                    SoundManager.soundSystem.setVolume("BgMusic", this.settings.musicVolume);
                    SoundManager.soundSystem.play("BgMusic");
                }
            }

            return;
        }
    }

    public void updateListener(EntityLiving entity, float partialTicks) {
        // The listener follows the entity only while linked and while the sound volume is
        // non-zero; a null entity leaves it where it was.
        if (SoundManager.initialized && this.settings.soundVolume != 0.0F) {
            if (entity == null) {
                return;
            }

            // Angles and position are interpolated between the previous and current tick by
            // partialTicks; prevPosX 10, posX 12 and partialTicks 0.25 give x 10.5.
            float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
            float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
            double x = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
            double y = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
            double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
            // Degrees become radians (0.017453292 is pi/180) and are shifted by pi to build the
            // look vector; yaw 0 gives cosYaw -1, lookX 0 and lookZ 1.
            float cosYaw = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
            float lookX = -MathHelper.sin(-yaw * 0.017453292F - 3.1415927F);
            float lookY = -MathHelper.sin(-pitch * 0.017453292F - 3.1415927F);
            float lookZ = -cosYaw;
            // Up is fixed at +Y whatever the pitch.
            float upX = 0.0F;
            float upY = 1.0F;
            float upZ = 0.0F;
            SoundManager.soundSystem.setListenerPosition((float)x, (float)y, (float)z);
            SoundManager.soundSystem.setListenerOrientation(lookX, lookY, lookZ, upX, upY, upZ);
            return;
        }
    }

    public void stopEntitySounds() {
        // Stops each tracked entity source, then clears the set so later playEntitySound calls
        // start new sources.
        Iterator iterator = this.entitySourceNames.iterator();

        while (iterator.hasNext()) {
            String sourceName = (String)iterator.next();
            SoundManager.soundSystem.stop(sourceName);
        }

        this.entitySourceNames.clear();
    }

    public void playStreaming(String name, float x, float y, float z) {
        // A null name gets past the mute check because it only stops the stream. With the single
        // name "streaming", a new stream always replaces the old one.
        if (SoundManager.initialized && (this.settings.soundVolume != 0.0F || name == null)) {
            String sourceName = "streaming";

            if (SoundManager.soundSystem.playing(sourceName)) {
                SoundManager.soundSystem.stop(sourceName);
            }

            if (name == null) {
                return;
            }

            FontRenderer2 sound = this.streamingSounds.get(name);

            if (sound != null) {
                // Streaming takes over from background music, which is stopped first.
                if (SoundManager.soundSystem.playing("BgMusic")) {
                    SoundManager.soundSystem.stop("BgMusic");
                }

                // Uses attenuation model 2 with distance 64 (16 * 4), and the volume is half the
                // sound volume.
                SoundManager.soundSystem.newStreamingSource(true, sourceName, sound.url, sound.filename, false, x, y, z, 2, 16.0F * 4.0F);
                SoundManager.soundSystem.setVolume(sourceName, 0.5F * this.settings.soundVolume);
                SoundManager.soundSystem.play(sourceName);
            }

            return;
        }
    }

    public void updateEntity(Entity entity) {
        // Position and velocity both come from the entity itself.
        this.updateEntityPositionAndVelocity(entity, entity);
    }

    public void updateEntityPositionAndVelocity(Entity entity, Entity source) {
        // entity gives the source name while source gives position and velocity, so one entity's
        // sound can follow another entity.
        String sourceName = "entity_" + entity.entityId;

        // Only tracked names are touched, and a tracked source that has stopped playing is dropped
        // from the set here.
        if (this.entitySourceNames.contains(sourceName)) {
            if (SoundManager.soundSystem.playing(sourceName)) {
                SoundManager.soundSystem.setPosition(sourceName, (float)source.posX, (float)source.posY, (float)source.posZ);
                SoundManager.soundSystem.setVelocity(sourceName, (float)source.motionX, (float)source.motionY, (float)source.motionZ);
            } else {
                this.entitySourceNames.remove(sourceName);
            }
        }
    }

    public boolean isPlayingEntitySound(Entity entity) {
        // Asks the library directly, so it also reports a playing source whose name is no longer
        // tracked.
        if (entity != null && SoundManager.initialized) {
            String sourceName = "entity_" + entity.entityId;
            return SoundManager.soundSystem.playing(sourceName);
        } else {
            return false;
        }
    }

    public void stopEntitySound(Entity entity) {
        if (entity != null && SoundManager.initialized) {
            String sourceName = "entity_" + entity.entityId;

            // Untracked names are left alone even if a source with that name is still playing.
            if (this.entitySourceNames.contains(sourceName)) {
                if (SoundManager.soundSystem.playing(sourceName)) {
                    SoundManager.soundSystem.stop(sourceName);
                }

                this.entitySourceNames.remove(sourceName);
            }

            return;
        }
    }

    public void setEntityVolume(Entity entity, float volume) {
        if (entity != null && SoundManager.initialized) {
            // A sound volume of 0 leaves the source unchanged, and a source that is not playing is
            // skipped.
            if (SoundManager.initialized && this.settings.soundVolume != 0.0F) {
                String sourceName = "entity_" + entity.entityId;

                if (!SoundManager.soundSystem.playing(sourceName)) {
                    return;
                }

                // The volume is scaled by the global sound volume; 0.5 at sound volume 0.8 gives
                // 0.4.
                SoundManager.soundSystem.setVolume(sourceName, volume * this.settings.soundVolume);
                return;
            }
        }
    }

    public void setEntityPitch(Entity entity, float pitch) {
        if (entity != null && SoundManager.initialized) {
            // Same guards as setEntityVolume; the pitch is passed on unscaled.
            if (SoundManager.initialized && this.settings.soundVolume != 0.0F) {
                String sourceName = "entity_" + entity.entityId;

                if (!SoundManager.soundSystem.playing(sourceName)) {
                    return;
                }

                SoundManager.soundSystem.setPitch(sourceName, pitch);
                return;
            }
        }
    }

    public void playEntitySound(String name, Entity entity, float volume, float pitch, boolean priority) {
        // A null entity does nothing, since the source name comes from its id.
        if (entity == null) {
            return;
        }

        // As in playStreaming, a null name gets past the mute check, so it can stop an untracked
        // source that is playing.
        if (SoundManager.initialized && (this.settings.soundVolume != 0.0F || name == null)) {
            String sourceName = "entity_" + entity.entityId;

            // A tracked source keeps playing and only has its position and velocity refreshed, so
            // repeated calls do not restart the loop. If it has stopped, updateEntity drops the
            // name and the next call starts a new source.
            if (this.entitySourceNames.contains(sourceName)) {
                this.updateEntity(entity);
            } else {
                if (SoundManager.soundSystem.playing(sourceName)) {
                    SoundManager.soundSystem.stop(sourceName);
                }

                if (name == null) {
                    return;
                }

                FontRenderer2 sound = this.soundEffects.get(name);

                // A volume of zero or below plays nothing.
                if (sound != null && volume > 0.0F) {
                    float distance = 16.0F;

                    // Loud sounds carry further: volume 2 gives distance 32, and the volume itself
                    // is then capped at 1 before scaling by the sound volume.
                    if (volume > 1.0F) {
                        distance *= volume;
                    }

                    SoundManager.soundSystem.newSource(priority, sourceName, sound.url, sound.filename, false, (float) entity.posX, (float) entity.posY, (float) entity.posZ, 2, distance);
                    // Entity sources loop until stopped, unlike playSound's one-shot sources.
                    SoundManager.soundSystem.setLooping(sourceName, true);
                    SoundManager.soundSystem.setPitch(sourceName, pitch);

                    if (volume > 1.0F) {
                        volume = 1.0F;
                    }

                    SoundManager.soundSystem.setVolume(sourceName, volume * this.settings.soundVolume);
                    SoundManager.soundSystem.setVelocity(sourceName, (float) entity.motionX, (float) entity.motionY, (float) entity.motionZ);
                    SoundManager.soundSystem.play(sourceName);
                    // The name is tracked only after play, so the stop, pause and resume methods
                    // can find it.
                    this.entitySourceNames.add(sourceName);
                }
            }

            return;
        }
    }

    public void playSound(String name, float x, float y, float z, float volume, float pitch) {
        if (SoundManager.initialized && this.settings.soundVolume != 0.0F) {
            FontRenderer2 sound = this.soundEffects.get(name);

            if (sound != null && volume > 0.0F) {
                // Names rotate through sound_1 to sound_255 and then sound_0, so the 257th call
                // reuses the first call's name; nextSourceId 255 becomes 0.
                this.nextSourceId = (this.nextSourceId + 1) % 256;
                String sourceName = "sound_" + this.nextSourceId;
                float distance = 16.0F;

                if (volume > 1.0F) {
                    distance *= volume;
                }

                // A volume above 1 marks the source as priority and widens its distance; volume
                // 1.5 gives distance 24 and plays at 1.0 times the sound volume.
                SoundManager.soundSystem.newSource(volume > 1.0F, sourceName, sound.url, sound.filename, false, x, y, z, 2, distance);
                SoundManager.soundSystem.setPitch(sourceName, pitch);

                if (volume > 1.0F) {
                    volume = 1.0F;
                }

                SoundManager.soundSystem.setVolume(sourceName, volume * this.settings.soundVolume);
                SoundManager.soundSystem.play(sourceName);
            }

            return;
        }
    }

    public void playUnpositionedSound(String name, float volume, float pitch) {
        if (SoundManager.initialized && this.settings.soundVolume != 0.0F) {
            FontRenderer2 sound = this.soundEffects.get(name);

            if (sound != null) {
                this.nextSourceId = (this.nextSourceId + 1) % 256;
                String sourceName = "sound_" + this.nextSourceId;
                // An unpositioned source: no priority, placed at 0,0,0 with attenuation model 0
                // and distance 0.
                SoundManager.soundSystem.newSource(false, sourceName, sound.url, sound.filename, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);

                if (volume > 1.0F) {
                    volume = 1.0F;
                }

                // After the cap at 1 the volume is quartered, so 0.8 becomes 0.2 before it is
                // multiplied by the sound volume.
                volume *= 0.25F;
                SoundManager.soundSystem.setPitch(sourceName, pitch);
                SoundManager.soundSystem.setVolume(sourceName, volume * this.settings.soundVolume);
                SoundManager.soundSystem.play(sourceName);
            }

            return;
        }
    }

    public void pauseEntitySounds() {
        // Pauses each tracked entity source but keeps the names, so resumeEntitySounds can reach
        // them.
        Iterator iterator = this.entitySourceNames.iterator();

        while (iterator.hasNext()) {
            String sourceName = (String)iterator.next();
            SoundManager.soundSystem.pause(sourceName);
        }
    }

    public void resumeEntitySounds() {
        // The counterpart of pauseEntitySounds, calling play on each tracked name.
        Iterator iterator = this.entitySourceNames.iterator();

        while (iterator.hasNext()) {
            String sourceName = (String)iterator.next();
            SoundManager.soundSystem.play(sourceName);
        }
    }

    public void tickPendingSounds() {
        // Each call takes one off every entry's delay and plays those at 0 or below, removing them
        // through the iterator; delay 3 plays on the third call and delay 0 on the first.
        if (!this.pendingSounds.isEmpty()) {
            Iterator iterator = this.pendingSounds.iterator();

            while (iterator.hasNext()) {
                PendingSound pending = (PendingSound) iterator.next();
                --pending.delay;

                if (pending.delay <= 0) {
                    // Goes through playSound, so the mute and volume rules are checked when the
                    // delay ends, not when the sound is queued.
                    this.playSound(pending.name, pending.x, pending.y, pending.z, pending.volume, pending.pitch);
                    iterator.remove();
                }
            }
        }
    }

    public void queueSound(String name, float x, float y, float z, float volume, float pitch, int delay) {
        // Nothing plays here; the sound waits for tickPendingSounds.
        this.pendingSounds.add(new PendingSound(name, x, y, z, volume, pitch, delay));
    }

}
