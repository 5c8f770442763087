package app.client.mod.util;

/**
 * The add-on's module manager; ClientMain creates it at start-up and hands it out through
 * getModuleManager(). The hacks themselves are toggled through clickgui.HackManager.
 */
public class ModuleManager {
}
