package net.minecraft.client;

import java.awt.Canvas;
import java.io.File;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import app.client.hud.StatusHud;

import unnamed.ChatInputScreen;
import unnamed.ClientPlayer;
import unnamed.CrashReport;
import unnamed.EffectRenderer;
import unnamed.FontRenderer;
import unnamed.GameType;
import unnamed.Block;
import unnamed.GameSettings;
import unnamed.GuiAchievement;
import unnamed.GuiIngame;
import unnamed.GuiScaleCalculator;
import unnamed.IntegratedServer;
import unnamed.KeyValue;
import unnamed.KeyboardInput;
import unnamed.NetClientHandler;
import unnamed.OperatingSystem;
import unnamed.PlayerController;
import unnamed.Profiler;
import unnamed.RenderGlobal;
import unnamed.ScreenBase;
import unnamed.Snooper;
import unnamed.SoundManager;
import unnamed.StatFileWriter;
import unnamed.TextureManager;
import unnamed.TexturePackRepository;
import unnamed.World;

/**
 * Stand-in for the host game's core class. It opens the LWJGL display (in the applet's canvas,
 * or in a window of its own when the canvas can't host it), makes a plain creative-mode world with
 * the client player, and runs the loop: input, then twenty game ticks a second, then the open
 * screen or the in-game view with its HUD, then the display update.
 */
public abstract class Minecraft implements Runnable {

    private static Minecraft instance;
    private static final long TICK_MILLIS = 50L;

    public final Canvas canvas;
    public final MinecraftApplet mcApplet;
    public int displayWidth;
    public int displayHeight;
    private boolean fullscreen;

    public File scaleCalculator;
    public GameSettings gameSettings;
    public TextureManager renderEngine;
    public TexturePackRepository texturePacks;
    public FontRenderer fontRenderer;
    public FontRenderer alternateFontRenderer;
    public SoundManager sndManager;
    public EffectRenderer effectRenderer;
    public RenderGlobal renderGlobal;
    public GuiIngame ingameGUI;
    public ScreenBase currentScreen;
    public World world;
    public ClientPlayer player;
    public PlayerController playerController;
    /** Creative here pins the client player in the slowly turning title-screen view. */
    public GameType panoramaMode = GameType.SURVIVAL;
    public KeyValue session = new KeyValue("Player", "");
    public StatFileWriter statFileWriter = new StatFileWriter();
    public GuiAchievement guiAchievement = new GuiAchievement();
    public Profiler profiler = new Profiler();
    public volatile boolean running = true;
    private final Snooper usageSnooper = new Snooper();
    private final NetClientHandler netHandler = new NetClientHandler(this);
    private long lastTick;

    public Minecraft(Canvas canvas, MinecraftApplet applet, int width, int height, boolean fullscreen) {
        instance = this;
        this.canvas = canvas;
        this.mcApplet = applet;
        this.displayWidth = width;
        this.displayHeight = height;
        this.fullscreen = fullscreen;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static long getSystemTime() {
        return System.nanoTime() / 1000000L;
    }

    public static OperatingSystem getOs() {
        String name = System.getProperty("os.name").toLowerCase();
        if (name.contains("win")) return OperatingSystem.WINDOWS;
        if (name.contains("mac")) return OperatingSystem.MACOS;
        if (name.contains("linux") || name.contains("unix")) return OperatingSystem.LINUX;
        return OperatingSystem.UNKNOWN;
    }

    /** The folder the game keeps its files in: the system property xclient.dir, else ./run. */
    public static File getDataDirectory() {
        File dir = new File(System.getProperty("xclient.dir", "run"));
        dir.mkdirs();
        return dir;
    }

    /** The folder the settings are kept in. */
    public File createScaleCalculator() {
        return getDataDirectory();
    }

    public abstract void displayCrashReport(CrashReport report);

    /** Opens the display and makes the renderers, the world, the player and the HUD. */
    public void init() {
        if (gameSettings == null) {
            gameSettings = new GameSettings(this, createScaleCalculator());
        }
        try {
            Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
            if (canvas != null && canvas.isDisplayable()) {
                Display.setParent(canvas);
            } else {
                Display.setTitle("XClient");
            }
            Display.setFullscreen(fullscreen);
            Display.create();
        } catch (LWJGLException e) {
            throw new RuntimeException(e);
        }
        renderEngine = new TextureManager();
        texturePacks = new TexturePackRepository();
        fontRenderer = new FontRenderer(gameSettings, "/font/default.png", renderEngine, false);
        alternateFontRenderer = new FontRenderer(gameSettings, "/font/alternate.png", renderEngine, false);
        effectRenderer = new EffectRenderer();
        renderGlobal = new RenderGlobal(this);
        playerController = new PlayerController(this);
        World plain = new World();
        makeFloor(plain);
        loadWorld(plain);
        ingameGUI = new StatusHud(this);
    }

    /**
     * Lays the plain world's floor around the spawn: stone from y 59 to 62 with a few ore blocks
     * in it, and grass on top at y 63.
     */
    private static void makeFloor(World world) {
        int[] ores = {Block.coalOreBlock.blockId, Block.ironOreBlock.blockId, Block.goldOreBlock.blockId, Block.lapisOreBlock.blockId};
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                for (int y = 59; y < 63; y++) {
                    boolean ore = Math.floorMod(x * 7 + z * 13 + y * 5, 23) == 0;
                    world.setBlock(x, y, z, ore ? ores[Math.floorMod(x + z + y, ores.length)] : Block.stoneBlock.blockId);
                }
                world.setBlock(x, 63, z, Block.grassBlock.blockId);
            }
        }
    }

    /** Makes the client player in the given world and starts drawing it. */
    public void loadWorld(World newWorld) {
        world = newWorld;
        player = new ClientPlayer(this, world, session, 0);
        player.input = new KeyboardInput(gameSettings);
        player.sendQueue = netHandler;
        player.setPosition(0.5D, 64.0D + player.yOffset, 0.5D);
        world.spawnEntityInWorld(player);
        renderGlobal.setWorld(world);
    }

    public void run() {
        running = true;
        try {
            init();
            lastTick = getSystemTime();
            while (running && !Display.isCloseRequested()) {
                runFrame();
            }
        } finally {
            if (Display.isCreated()) {
                Display.destroy();
            }
        }
    }

    /** One pass of the loop: input, the ticks that are due, drawing, display update. */
    public void runFrame() {
        if (Display.getWidth() > 0 && Display.getHeight() > 0) {
            displayWidth = Display.getWidth();
            displayHeight = Display.getHeight();
        }
        if (currentScreen != null) {
            currentScreen.handleInput();
        } else {
            handleGameInput();
        }
        while (getSystemTime() - lastTick >= TICK_MILLIS) {
            lastTick += TICK_MILLIS;
            runTick();
        }
        float partialTicks = (getSystemTime() - lastTick) / (float) TICK_MILLIS;
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClearColor(0.45F, 0.62F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (world != null) {
            renderGlobal.renderWorld(player, partialTicks);
        }
        GuiScaleCalculator scale = new GuiScaleCalculator(gameSettings, displayWidth, displayHeight);
        int mouseX = Mouse.getX() * scale.getWidth() / displayWidth;
        int mouseY = scale.getHeight() - Mouse.getY() * scale.getHeight() / displayHeight - 1;
        setupOverlay(scale);
        if (world != null && ingameGUI != null) {
            ingameGUI.renderGameOverlay(partialTicks, currentScreen != null, mouseX, mouseY);
        }
        if (currentScreen != null) {
            currentScreen.render(mouseX, mouseY, partialTicks);
        }
        Display.update();
    }

    private void setupOverlay(GuiScaleCalculator scale) {
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, scale.getScaledWidth(), scale.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Key presses in the game view: the bound keys open the chat and the inventory. */
    private void handleGameInput() {
        while (Mouse.next()) {
        }
        while (Keyboard.next()) {
            if (!Keyboard.getEventKeyState()) {
                continue;
            }
            int key = Keyboard.getEventKey();
            if (key == gameSettings.keyBindChat.keyCode) {
                displayGuiScreen(new ChatInputScreen());
            } else if (key == gameSettings.keyBindInventory.keyCode) {
                playerController.openInventory(player);
            }
        }
    }

    /** One game tick: the HUD's counter, the open screen, the world and its entities. */
    public void runTick() {
        if (ingameGUI != null) {
            ingameGUI.updateTick();
        }
        if (currentScreen != null) {
            currentScreen.onOpen();
        }
        if (world != null) {
            world.tick();
        }
    }

    public void displayGuiScreen(ScreenBase screen) {
        if (currentScreen != null) {
            currentScreen.onClose();
        }
        currentScreen = screen;
        if (screen != null) {
            GuiScaleCalculator scale = new GuiScaleCalculator(gameSettings, displayWidth, displayHeight);
            screen.init(this, scale.getWidth(), scale.getHeight());
        }
    }

    public void setIngameFocus() {
        Keyboard.enableRepeatEvents(false);
    }

    public void toggleFullscreen() {
        try {
            fullscreen = !fullscreen;
            Display.setFullscreen(fullscreen);
        } catch (LWJGLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Chat lines starting with '/' that the client handles itself; there are none here. */
    public boolean handleClientCommand(String text) {
        return false;
    }

    public IntegratedServer getIntegratedServer() {
        return null;
    }

    public NetClientHandler getNetHandler() {
        return netHandler;
    }

    public Snooper getPlayerUsageSnooper() {
        return usageSnooper;
    }

    public ClientLogger getLogger() {
        return ClientLogger.INSTANCE;
    }

    /** Ends the game loop of the running instance. */
    public static void shutdown() {
        if (instance != null) {
            instance.running = false;
        }
    }

    /** Stand-in for the host game's log. */
    public static class ClientLogger {
        static final ClientLogger INSTANCE = new ClientLogger();

        public void logInfo(String message) {
            System.out.println(message);
        }

        public void warn(String message) {
            System.err.println(message);
        }
    }
}
