package paulscode.sound;

/**
 * Stand-in for the sound library's LWJGL OpenAL plug-in. Only a marker for
 * SoundSystemConfig.addLibrary: the stand-in SoundSystem keeps source state and timing but sends
 * nothing to an audio device.
 */
public class LibraryLWJGLOpenAL {
}
