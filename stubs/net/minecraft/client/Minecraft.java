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

import net.minecraft.server.MinecraftServer;

import unnamed.CaveSpider;
import unnamed.ChatInputScreen;
import unnamed.Chicken;
import unnamed.ClientPlayer;
import unnamed.AchievementList;
import unnamed.ClientTypeReporter;
import unnamed.CrashReport;
import unnamed.CrashReportCategory;
import unnamed.DebugInfoReporter;
import unnamed.LwjglVersionCallable;
import unnamed.MemoryInfoReporter;
import unnamed.MouseHelper;
import unnamed.ScreenClassNameCallable;
import unnamed.TranslationFormatter;
import unnamed.VersionInfoReporter;
import unnamed.EffectRenderer;
import unnamed.EntityCreature;
import unnamed.EntityVillager;
import unnamed.FontRenderer;
import unnamed.GameOptionsScreen;
import unnamed.GameType;
import unnamed.Block;
import unnamed.GameSettings;
import unnamed.GuiAchievement;
import unnamed.GuiIngame;
import unnamed.GuiScaleCalculator;
import unnamed.IntegratedServer;
import unnamed.InputBinding;
import unnamed.KeepAliveThread;
import unnamed.KeyValue;
import unnamed.KeyboardInput;
import unnamed.NetClientHandler;
import unnamed.OperatingSystem;
import unnamed.PlayerConnection;
import unnamed.PlayerController;
import unnamed.PlayerInteractionManager;
import unnamed.Profiler;
import unnamed.RenderGlobal;
import unnamed.RenderTimer;
import unnamed.ScreenBase;
import unnamed.ServerPlayer;
import unnamed.ServerWorld;
import unnamed.Snooper;
import unnamed.SnooperProvider;
import unnamed.SoundManager;
import unnamed.StatFileWriter;
import unnamed.TextureManager;
import unnamed.TexturePackRepository;
import unnamed.World;
import unnamed.WorldSettings;
import unnamed.Zombie;

/**
 * Stand-in for the host game's core class. It opens the LWJGL display (in the applet's canvas,
 * or in a window of its own when the canvas can't host it), makes a plain creative-mode world,
 * shows the title screen, and runs the loop: input, then twenty game ticks a second, then the open
 * screen or the in-game view with its HUD, then the display update.
 */
public abstract class Minecraft implements Runnable, SnooperProvider {

    private static Minecraft instance;

    public final Canvas canvas;
    public final MinecraftApplet mcApplet;
    public int displayWidth;
    public int displayHeight;
    private boolean fullscreen;

    public File dataDir;
    public GameSettings gameSettings;
    public TextureManager renderEngine;
    public TexturePackRepository texturePacks;
    public FontRenderer fontRenderer;
    public FontRenderer alternateFontRenderer;
    public SoundManager sndManager = new SoundManager();
    public EffectRenderer effectRenderer;
    public RenderGlobal renderGlobal;
    public GuiIngame ingameGUI;
    public ScreenBase currentScreen;
    public World world;
    public ClientPlayer player;
    public PlayerController playerController;
    /** Grabs the pointer while the game view takes the input, and reads how far it moved. */
    private MouseHelper mouseHelper;
    /** Creative here pins the client player in the slowly turning title-screen view. */
    public GameType panoramaMode = GameType.SURVIVAL;
    public KeyValue session = new KeyValue("Player", "");
    public StatFileWriter statFileWriter = new StatFileWriter();
    public GuiAchievement guiAchievement = new GuiAchievement();
    public Profiler profiler = new Profiler();
    public volatile boolean running = true;
    private final Snooper usageSnooper = new Snooper(this);
    private final NetClientHandler netHandler = new NetClientHandler(this);
    private IntegratedServer integratedServer;
    /** Turns real time into game ticks (twenty a second) and the partial tick drawn. */
    private final RenderTimer timer = new RenderTimer(20.0F);

    public Minecraft(Canvas canvas, MinecraftApplet applet, int width, int height, boolean fullscreen) {
        instance = this;
        this.canvas = canvas;
        this.mcApplet = applet;
        this.displayWidth = width;
        this.displayHeight = height;
        this.fullscreen = fullscreen;
        KeepAliveThread keepAlive = new KeepAliveThread(this, "Timer hack thread");
        keepAlive.setDaemon(true);
        keepAlive.start();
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
        // Solaris names ("sunos", "solaris") end here as UNKNOWN in this stub, where the game's
        // own class has a Solaris case for them.
        return OperatingSystem.UNKNOWN;
    }

    /** The folder the game keeps its files in: the system property xclient.dir, else ./run. */
    public static File getDataDirectory() {
        // The game's own class keeps its files in .minecraft under the user's home or
        // application-data folder; this stub uses xclient.dir, else ./run.
        File dir = new File(System.getProperty("xclient.dir", "run"));
        dir.mkdirs();
        return dir;
    }

    public abstract void displayCrashReport(CrashReport report);

    /** Opens the display and makes the renderers, the world and the HUD, then shows the title screen. */
    public void init() {
        if (gameSettings == null) {
            gameSettings = new GameSettings(this, getDataDirectory());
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
        sndManager.setGameSettings(gameSettings);
        mouseHelper = new MouseHelper(canvas, gameSettings);
        AchievementList.openInventory.setFormatter(new TranslationFormatter(this));
        renderEngine = new TextureManager();
        texturePacks = new TexturePackRepository();
        fontRenderer = new FontRenderer(gameSettings, "/font/default.png", renderEngine, false);
        alternateFontRenderer = new FontRenderer(gameSettings, "/font/alternate.png", renderEngine, false);
        effectRenderer = new EffectRenderer();
        renderGlobal = new RenderGlobal(this);
        playerController = new PlayerController(this);
        unnamed.DispenseBehaviorRegistry.registerAll(); // what the dispenser does with each item
        // The single-player server runs beside the plain world, which it holds as its overworld.
        integratedServer = new IntegratedServer();
        ServerWorld plain = new ServerWorld(integratedServer, null, "World", 0, new WorldSettings(0L, GameType.CREATIVE, false, false, null), null, null);
        integratedServer.worlds.put(0, plain);
        makeFloor(plain);
        // The title screen comes first; the world list (saved under saves/) leads into the plain world.
        unnamed.WorldSaver.save(plain.getWorldInfo());
        displayGuiScreen(new unnamed.MainMenuScreen());
        ingameGUI = new StatusHud(this);
    }

    /**
     * Lays the plain world's floor around the spawn: stone from y 59 to 62 with a few ore blocks
     * in it, grass on top at y 63, and a patch of cobweb; then puts a few mobs beside the spawn.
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
        // A patch of cobweb on the floor 3 to 5 blocks to the player's left (+x), to walk into.
        for (int x = 3; x <= 5; x++) {
            for (int z = -1; z <= 1; z++) {
                world.setBlock(x, 64, z, Block.webBlock.blockId);
            }
        }
        // A command block with a button beside it, ahead and to the left: a right-click on it sets its command.
        world.setBlock(2, 64, 3, Block.commandBlock.blockId);
        world.setBlock(1, 64, 3, Block.stoneButtonBlock.blockId);
        spawnMobs(world);
    }

    /** Two chickens and a villager in front of the spawn, a cave spider to its right and a zombie behind it, all at home within 10 blocks of the spawn. */
    private static void spawnMobs(World world) {
        spawnMob(world, new Chicken(world), -2.5D, 3.5D);
        spawnMob(world, new Chicken(world), -3.5D, 4.5D);
        spawnMob(world, new EntityVillager(world), -0.5D, 6.5D);
        spawnMob(world, new CaveSpider(world), -5.5D, -1.5D);
        spawnMob(world, new Zombie(world), 0.5D, -10.5D);
    }

    private static void spawnMob(World world, EntityCreature mob, double x, double z) {
        mob.setPosition(x, 64.0D + mob.yOffset, z);
        mob.setHomeArea(0, 64, 0, 10);
        world.spawnEntityInWorld(mob);
    }

    /** Makes the client player in the given world and starts drawing it. */
    public void loadWorld(World newWorld) {
        world = newWorld;
        player = new ClientPlayer(this, world, session, 0);
        player.input = new KeyboardInput(gameSettings);
        player.sendQueue = netHandler;
        player.abilities.isCreativeMode = player.abilities.allowFlying = player.abilities.invulnerable = playerController.isCreativeMode();
        player.setPosition(0.5D, 64.0D + player.yOffset, 0.5D);
        world.spawnEntityInWorld(player);
        renderGlobal.setWorld(world);
        if (world instanceof ServerWorld) {
            joinServer(((ServerWorld) world).server);
        }
    }

    /** The player joins the server as its owner and operator; the server's end of the link hands its packets to this client. */
    private void joinServer(MinecraftServer server) {
        ServerPlayer serverPlayer = new ServerPlayer(server, world, session.key, new PlayerInteractionManager(world));
        serverPlayer.connection = new PlayerConnection();
        serverPlayer.connection.player = serverPlayer;
        serverPlayer.connection.client = netHandler;
        server.serverOwner = session.key;
        server.getPlayerList().operators.add(session.key.toLowerCase());
        server.getPlayerList().login(null, serverPlayer);
        netHandler.server = serverPlayer.connection;
    }

    public void run() {
        running = true;
        try {
            init();
            while (running && !Display.isCloseRequested()) {
                runFrame();
            }
        } catch (Throwable t) {
            // The display goes first: the crash screen takes the canvas it lives in.
            CrashReport report = addGraphicsAndWorldToCrashReport(CrashReport.makeCrashReport(t, "Unexpected error"));
            if (Display.isCreated()) {
                Display.destroy();
            }
            displayCrashReport(report);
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
        // After a stall (or before the first frame) at most ten ticks are caught up.
        timer.update();
        for (int i = 0; i < timer.elapsedTicks; i++) {
            runTick();
        }
        renderFrame(timer.renderPartialTicks);
        Display.update();
    }

    /** Draws the world, the HUD and the open screen into the back buffer. */
    public void renderFrame(float partialTicks) {
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        // A fixed clear colour in this stub, where the game's own class clears to the world's fog
        // colour; WorldRenderTest counts as sky whatever is within rounding of it.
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

    /**
     * Input in the game view: the bound keys open the chat and the inventory, 1 to 9 pick the
     * hotbar slot held, Escape the options; the mouse turns the view, its left button breaks or
     * hits what is looked at and its right button uses it.
     */
    private void handleGameInput() {
        while (Mouse.next()) {
            if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState()) {
                playerController.onPlayerLeftClick(player, world);
            } else if (Mouse.getEventButton() == 1 && Mouse.getEventButtonState()) {
                playerController.onPlayerRightClick(player, world);
            }
        }
        // Moving the mouse turns the player's view.
        mouseHelper.readMouseDeltas();
        player.rotationYaw += mouseHelper.deltaX * 0.3F;
        player.rotationPitch = Math.max(-90.0F, Math.min(90.0F, player.rotationPitch - mouseHelper.deltaY * 0.3F));
        while (Keyboard.next()) {
            // Keys after the one that opened a screen go to that screen, as typed.
            if (currentScreen != null) {
                currentScreen.handleKeyboardInput();
                continue;
            }
            if (!Keyboard.getEventKeyState()) {
                continue;
            }
            int key = Keyboard.getEventKey();
            if (key == gameSettings.keyBindChat.keyCode) {
                displayGuiScreen(new ChatInputScreen());
            } else if (key == gameSettings.keyBindInventory.keyCode) {
                playerController.openInventory(player);
            } else if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
                player.inventory.currentItem = key - Keyboard.KEY_1;
            } else if (key == Keyboard.KEY_ESCAPE) {
                // The host's pause menu leads to its options; here Escape opens them directly.
                displayGuiScreen(new GameOptionsScreen(null, gameSettings));
            }
        }
    }

    /** One game tick: the HUD's counter, the open screen, the world and its entities, the particles and animated textures. */
    public void runTick() {
        if (gameSettings.snooper && !usageSnooper.isRunning()) {
            usageSnooper.start();
        }
        if (ingameGUI != null) {
            ingameGUI.updateTick();
        }
        // The bound keys (walk, jump, sneak, ...) are held while their key is down in the game view.
        for (Object o : InputBinding.instances) {
            InputBinding binding = (InputBinding) o;
            boolean down = binding.keyCode > 0 && binding.keyCode < Keyboard.KEYBOARD_SIZE && Keyboard.isKeyDown(binding.keyCode);
            InputBinding.setPressed(binding.keyCode, currentScreen == null && down);
        }
        if (currentScreen != null) {
            currentScreen.onOpen();
        }
        if (world != null) {
            world.tick();
            effectRenderer.updateEffects();
            renderEngine.updateDynamicTextures();
        }
    }

    public void displayGuiScreen(ScreenBase screen) {
        // Without a world, closing a screen leads back to the title screen.
        if (screen == null && world == null) {
            screen = new unnamed.MainMenuScreen();
        }
        if (currentScreen != null) {
            currentScreen.onClose();
        }
        currentScreen = screen;
        if (screen == null) {
            setIngameFocus();
        } else {
            // A screen over the game view frees the pointer.
            if (Mouse.isGrabbed()) {
                mouseHelper.releaseMouse();
            }
            GuiScaleCalculator scale = new GuiScaleCalculator(gameSettings, displayWidth, displayHeight);
            screen.init(this, scale.getWidth(), scale.getHeight());
        }
    }

    /** The game view takes the input: the pointer is grabbed, so the view turns however far the mouse goes. */
    public void setIngameFocus() {
        Keyboard.enableRepeatEvents(false);
        if (currentScreen == null) {
            mouseHelper.grabMouse();
        }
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
        return integratedServer;
    }

    public NetClientHandler getNetHandler() {
        return netHandler;
    }

    /** Adds the game's state to a crash report, as the section "System Details". */
    public CrashReport addGraphicsAndWorldToCrashReport(CrashReport report) {
        CrashReportCategory details = report.makeCategory("System Details");
        details.addCrashSection("LWJGL", new LwjglVersionCallable(this));
        details.addCrashSection("Type", new ClientTypeReporter(this));
        details.addCrashSection("Launched Version", new VersionInfoReporter(this));
        details.addCrashSection("Screen name", new ScreenClassNameCallable(this));
        details.addCrashSection("Profiler Position", new DebugInfoReporter(this));
        details.addCrashSection("Vec3 Pool Size", new MemoryInfoReporter(this));
        return report;
    }

    public void addStats(Snooper snooper) {
    }

    /** The plain facts the snooper sends: game version, Java and system. */
    public void addServerStats(Snooper snooper) {
        snooper.addData("version", gameSettings.version);
        snooper.addData("java_version", System.getProperty("java.version"));
        snooper.addData("os_name", System.getProperty("os.name"));
        snooper.addData("os_architecture", System.getProperty("os.arch"));
    }

    /** On in the settings and a snooper address set in the system property snooper.url. */
    public boolean isSnooperEnabled() {
        return gameSettings.snooper && System.getProperty("snooper.url") != null;
    }

    public java.net.URL getServerUrl() {
        try {
            return new java.net.URL(System.getProperty("snooper.url"));
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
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
