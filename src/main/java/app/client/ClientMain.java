package app.client;

import app.account.AccountManager;
import app.client.mod.config.Settings;
import app.client.mod.util.ModuleManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MinecraftApplet;

import unnamed.BeamRenderer;
import unnamed.ExitOnCloseAdapter;
import unnamed.GameShutdownThread;
import unnamed.Renderer;

public class ClientMain {

    public static float version = 3.0f;


    public static Minecraft minecraft = Minecraft.getInstance();
    private static Settings settings;
    private static AccountManager accountManager;
    private static ModuleManager moduleManager;

    /**
     * Starts the client: the add-on's managers, then the game in its applet inside a window.
     */
    public static void main(String[] args) {
        initialize();
        MinecraftApplet applet = new MinecraftApplet();
        applet.setPreferredSize(new Dimension(854, 480));
        applet.init();
        Frame frame = new Frame("XClient " + version);
        frame.setLayout(new BorderLayout());
        frame.add(applet, BorderLayout.CENTER);
        frame.addWindowListener(new ExitOnCloseAdapter());
        Runtime.getRuntime().addShutdownHook(new GameShutdownThread());
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        applet.start();
    }

    public static void initialize() {
        moduleManager = new ModuleManager();
        settings = new Settings();
        accountManager = new AccountManager();
    }

    public static String wrapText(String text, int width) {
        text = text.trim();

        if (text.length() <= width) return text;

        if(text.substring(0, width).contains("\n")) {
            return text.substring(0, text.indexOf("\n")).trim() + "\n\n" + wrapText(text.substring(text.indexOf("\n") + 1), width);
        }

        int end = Math.max(Math.max(text.lastIndexOf(" ", width), text.lastIndexOf("\t", width)), text.lastIndexOf("-", width));
        // no break point inside the width: cut hard at the width
        if (end <= 0) end = width;
        return text.substring(0, end).trim() + "\n" + wrapText(text.substring(end), width);
    }

    public static Minecraft getMinecraft() {
        if(minecraft == null)
            minecraft = Minecraft.getInstance();
        return minecraft;
    }

    public static String fetchUrlText(String url) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            String text = "", line = "";
            while ((line = reader.readLine()) != null) text += line;
            return text;
        } catch (Exception e) {
            return "Failed to retrieve string.";
        }
    }

    public static void printMessage(String message){
        getMinecraft().player.displayChatMessage(wrapText(String.format("[%s%s%s] %s", "§e", "XClient", "§f", message), 100));
    }

    public static Renderer createRenderer() {
        return new BeamRenderer();
    }


    public static AccountManager getAccountManager() {
        if(accountManager == null)
            accountManager = new AccountManager();
        return accountManager;
    }

    public static Settings getSettings() {
        if(settings == null)
            settings = new Settings();
        return settings;
    }

    public static ModuleManager getModuleManager() {
        if(moduleManager == null)
            moduleManager = new ModuleManager();
        return moduleManager;
    }

}
