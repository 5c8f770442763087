package app.client.mod.config;

/**
 * The add-on's settings object; ClientMain creates it at start-up and hands it out through
 * getSettings(). Nothing reads a setting from it yet.
 */
public class Settings {
}
