package app.client.hud;

import app.client.ClientMain;
import app.client.mod.util.DrawHelper;

import hacks.AutoSoup;
import hacks.AutoTool;
import hacks.Glide;
import hacks.GodMode;
import hacks.Tracers;
import hacks.XRay;
import hacks.Fly;
import hacks.Speedmine;
import hacks.Sprint;
import hacks.AutoRespawn;
import hacks.ChestEsp;
import hacks.AutoFish;
import hacks.Sneak;
import hacks.Projectiles;
import hacks.KillAuraAnimal;
import hacks.AntiWeb;
import hacks.NoFall;
import hacks.AutoBlock;
import hacks.Step;
import hacks.PlayerEsp;
import hacks.FastPlace;
import hacks.Criticals;
import hacks.FullBright;
import hacks.NameTags;
import hacks.Nuker;
import hacks.Jesus;
import hacks.AntiKnockback;
import hacks.KillAuraPlayer;
import hacks.NoWeather;
import hacks.KillAuraMob;

import clickgui.HackManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.Direction;
import unnamed.FontRenderer;
import unnamed.GuiIngame;
import unnamed.GuiScaleCalculator;
import unnamed.MathHelper;

public class StatusHud extends GuiIngame {
    public static ArrayList enabledModules = new ArrayList();
    private boolean[] keyStates = new boolean[256];
    private Minecraft minecraft = ClientMain.getMinecraft();
    private FontRenderer fontRenderer = minecraft.fontRenderer;
    private HackManager hackManager = new HackManager(minecraft);

    public StatusHud(Minecraft minecraft) {
        super(minecraft);
    }

    public boolean isKeyToggled(int key) {
        if (minecraft.currentScreen != null) return false;
        if (Keyboard.isKeyDown(key) != keyStates[key])
            return keyStates[key] = !(keyStates[key]);
        return false;
    }

    @Override
    public void renderGameOverlay(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        super.renderGameOverlay(partialTicks, hasScreen, mouseX, mouseY);

        GuiScaleCalculator scale = new GuiScaleCalculator(minecraft.gameSettings, minecraft.displayWidth, minecraft.displayHeight);
        int width = scale.getWidth();
        int height = scale.getHeight();


        drawString(fontRenderer, "XClient "+ ClientMain.version, 2, 2, 0xffffffff);
        int direction = MathHelper.floor(minecraft.player.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
        drawString(fontRenderer, Direction.NAMES[direction], (width / 2) - (fontRenderer.getStringWidth(Direction.NAMES[direction]) / 2), 2, 0xffffffff);
        String status = "";
        int distanceFallen = MathHelper.floor(minecraft.player.fallDistance - 3.0F);

        if (minecraft.player.isSneaking()) status = "Sneaking";
        if (minecraft.player.isSprinting()) status = "Sprinting";
        else if (minecraft.player.getFoodStats().getFoodLevel() <= 6) status = "Can't Sprint";
        if (minecraft.player.abilities.isFlying) status = "Flying";
        else if (distanceFallen > 0 && !minecraft.player.abilities.allowFlying) status = "Falling: " + distanceFallen;
        if (minecraft.player.isRiding()) status = "Riding";
        if (minecraft.player.isBurning()) status = "Burning";
        if (minecraft.player.isDead) status = "Dead";
        if (minecraft.player.isOnLadder()) status = "Climbing";
        if (minecraft.player.isEating()) status = "Eating";
        if (minecraft.player.input.jump) status = "Jumping";
        if (minecraft.player.isSprinting() && minecraft.player.input.jump) status = "Sprint Jumping";
        if (minecraft.player.isInWater() && minecraft.player.isWet() && minecraft.gameSettings.keyBindForward.pressed) status = "Swimming";

        String statusLine = "Status: " + status;
        DrawHelper.drawGradientRect(0, height - 12, fontRenderer.getStringWidth(statusLine) + 2, height, 1710618, 9869989);
        fontRenderer.drawStringWithShadow(statusLine, 2, height - 10, 0xffffffff);

        //key toggles
        if (isKeyToggled(Keyboard.KEY_L)) AntiKnockback.toggle();
        if (isKeyToggled(Keyboard.KEY_DECIMAL)) AutoSoup.toggle();
        if (isKeyToggled(Keyboard.KEY_R)) Fly.toggle();
        if (isKeyToggled(Keyboard.KEY_C)) FullBright.toggle();
        if (isKeyToggled(Keyboard.KEY_K)) KillAuraPlayer.toggle();
        if (isKeyToggled(Keyboard.KEY_P)) PlayerEsp.toggle();
        if (isKeyToggled(Keyboard.KEY_F)) Sprint.toggle();
        if (isKeyToggled(Keyboard.KEY_B)) Step.toggle();
        if (isKeyToggled(Keyboard.KEY_X)) XRay.toggle();

        String time = new SimpleDateFormat("hh:mm:ss a").format(new Date());

        drawString(fontRenderer, minecraft.session.key + " " + time,
                width - fontRenderer.getStringWidth(time) - fontRenderer.getStringWidth(minecraft.session.key) - 4, 2, 0xffffffff);

        hackManager.render(fontRenderer);
        hackManager.keyHandler.handleKeys();


        // enabled modules, right-aligned below the clock
        int lineHeight = 10;
        int y = 12;


        if (AntiKnockback.isEnabled()){
            fontRenderer.drawStringWithShadow(AntiKnockback.getName(),
                    width - fontRenderer.getStringWidth(AntiKnockback.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (AntiWeb.isEnabled()){
            fontRenderer.drawStringWithShadow(AntiWeb.getName(),
                    width - fontRenderer.getStringWidth(AntiWeb.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (AutoBlock.isEnabled()){
            fontRenderer.drawStringWithShadow(AutoBlock.getName(),
                    width - fontRenderer.getStringWidth(AutoBlock.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (AutoFish.isEnabled()){
            fontRenderer.drawStringWithShadow(AutoFish.getName(),
                    width - fontRenderer.getStringWidth(AutoFish.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (AutoRespawn.isEnabled()){
            fontRenderer.drawStringWithShadow(AutoRespawn.getName(),
                    width - fontRenderer.getStringWidth(AutoRespawn.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (AutoSoup.isEnabled()){
            fontRenderer.drawStringWithShadow(AutoSoup.getName(),
                    width - fontRenderer.getStringWidth(AutoSoup.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (AutoTool.isEnabled()){
            fontRenderer.drawStringWithShadow(AutoTool.getName(),
                    width - fontRenderer.getStringWidth(AutoTool.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (ChestEsp.isEnabled()){
            fontRenderer.drawStringWithShadow(ChestEsp.getName(),
                    width - fontRenderer.getStringWidth(ChestEsp.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (Criticals.isEnabled()){
            fontRenderer.drawStringWithShadow(Criticals.getName(),
                    width - fontRenderer.getStringWidth(Criticals.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (FastPlace.isEnabled()){
            fontRenderer.drawStringWithShadow(FastPlace.getName(),
                    width - fontRenderer.getStringWidth(FastPlace.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (Fly.isEnabled()){
            fontRenderer.drawStringWithShadow(Fly.getName(),
                    width - fontRenderer.getStringWidth(Fly.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (FullBright.isEnabled()){
            fontRenderer.drawStringWithShadow(FullBright.getName(),
                    width - fontRenderer.getStringWidth(FullBright.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (GodMode.isEnabled()){
            fontRenderer.drawStringWithShadow(GodMode.getName(),
                    width - fontRenderer.getStringWidth(GodMode.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (Glide.isEnabled()) {
            fontRenderer.drawStringWithShadow(Glide.getName(),
                    width - fontRenderer.getStringWidth(Glide.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Jesus.isEnabled()) {
            fontRenderer.drawStringWithShadow(Jesus.getName(),
                    width - fontRenderer.getStringWidth(Jesus.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (KillAuraAnimal.isEnabled()){
            fontRenderer.drawStringWithShadow(KillAuraAnimal.getName(),
                    width - fontRenderer.getStringWidth(KillAuraAnimal.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (KillAuraMob.isEnabled()){
            fontRenderer.drawStringWithShadow(KillAuraMob.getName(),
                    width - fontRenderer.getStringWidth(KillAuraMob.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (KillAuraPlayer.isEnabled()){
            fontRenderer.drawStringWithShadow(KillAuraPlayer.getName(),
                    width - fontRenderer.getStringWidth(KillAuraPlayer.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (NameTags.isEnabled()){
            fontRenderer.drawStringWithShadow(NameTags.getName(),
                    width - fontRenderer.getStringWidth(NameTags.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (NoFall.isEnabled()){
            fontRenderer.drawStringWithShadow(NoFall.getName(),
                    width - fontRenderer.getStringWidth(NoFall.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (NoWeather.isEnabled()){
            fontRenderer.drawStringWithShadow(NoWeather.getName(),
                    width - fontRenderer.getStringWidth(NoWeather.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Nuker.isEnabled()){
            fontRenderer.drawStringWithShadow(Nuker.getName(),
                    width - fontRenderer.getStringWidth(Nuker.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (PlayerEsp.isEnabled()){
            fontRenderer.drawStringWithShadow(PlayerEsp.getName(),
                    width - fontRenderer.getStringWidth(PlayerEsp.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Projectiles.isEnabled()){
            fontRenderer.drawStringWithShadow(Projectiles.getName(),
                    width - fontRenderer.getStringWidth(Projectiles.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (Sneak.isEnabled()){
            fontRenderer.drawStringWithShadow(Sneak.getName(),
                    width - fontRenderer.getStringWidth(Sneak.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Sprint.isEnabled()){
            fontRenderer.drawStringWithShadow(Sprint.getName(),
                    width - fontRenderer.getStringWidth(Sprint.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Step.isEnabled()){
            fontRenderer.drawStringWithShadow(Step.getName(),
                    width - fontRenderer.getStringWidth(Step.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }


        if (Tracers.isEnabled()){
            fontRenderer.drawStringWithShadow(Tracers.getName(),
                    width - fontRenderer.getStringWidth(Tracers.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (Speedmine.isEnabled()){
            fontRenderer.drawStringWithShadow(Speedmine.getName(),
                    width - fontRenderer.getStringWidth(Speedmine.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

        if (XRay.isEnabled()){
            fontRenderer.drawStringWithShadow(XRay.getName(),
                    width - fontRenderer.getStringWidth(XRay.getName()) - 5, y, 0xffffffff);
            y += lineHeight;
        }

    }

    public void drawEnabledModules(int width){

        int y = 12;


        if (AntiKnockback.isEnabled()){
            if (!enabledModules.contains(AntiKnockback.getName()))
                enabledModules.add(AntiKnockback.getName());
        } else if (enabledModules.contains(AntiKnockback.getName()))
            enabledModules.remove(AntiKnockback.getName());


        if (AntiWeb.isEnabled()){
            if (!enabledModules.contains(AntiWeb.getName()))
                enabledModules.add(AntiWeb.getName());
        } else if (enabledModules.contains(AntiWeb.getName()))
            enabledModules.remove(AntiWeb.getName());


        if (AutoBlock.isEnabled()){
            if (!enabledModules.contains(AutoBlock.getName()))
                enabledModules.add(AutoBlock.getName());
        } else if (enabledModules.contains(AutoBlock.getName()))
            enabledModules.remove(AutoBlock.getName());


        if (AutoFish.isEnabled()){
            if (!enabledModules.contains(AutoFish.getName()))
                enabledModules.add(AutoFish.getName());
        } else if (enabledModules.contains(AutoFish.getName()))
            enabledModules.remove(AutoFish.getName());


        if (AutoRespawn.isEnabled()){
            if (!enabledModules.contains(AutoRespawn.getName()))
                enabledModules.add(AutoRespawn.getName());
        } else if (enabledModules.contains(AutoRespawn.getName()))
            enabledModules.remove(AutoRespawn.getName());


        if (AutoSoup.isEnabled()){
            if (!enabledModules.contains(AutoSoup.getName()))
                enabledModules.add(AutoSoup.getName());
        } else if (enabledModules.contains(AutoSoup.getName()))
            enabledModules.remove(AutoSoup.getName());


        if (AutoTool.isEnabled()){
            if (!enabledModules.contains(AutoTool.getName()))
                enabledModules.add(AutoTool.getName());
        } else if (enabledModules.contains(AutoTool.getName()))
            enabledModules.remove(AutoTool.getName());


        if (ChestEsp.isEnabled()){
            if (!enabledModules.contains(ChestEsp.getName()))
                enabledModules.add(ChestEsp.getName());
        } else if (enabledModules.contains(ChestEsp.getName()))
            enabledModules.remove(ChestEsp.getName());


        if (Criticals.isEnabled()){
            if (!enabledModules.contains(Criticals.getName()))
                enabledModules.add(Criticals.getName());
        } else if (enabledModules.contains(Criticals.getName()))
            enabledModules.remove(Criticals.getName());


        if (FastPlace.isEnabled()){
            if (!enabledModules.contains(FastPlace.getName()))
                enabledModules.add(FastPlace.getName());
        } else if (enabledModules.contains(FastPlace.getName()))
            enabledModules.remove(FastPlace.getName());


        if (Fly.isEnabled()){
            if (!enabledModules.contains(Fly.getName()))
                enabledModules.add(Fly.getName());
        } else if (enabledModules.contains(Fly.getName()))
            enabledModules.remove(Fly.getName());


        if (FullBright.isEnabled()){
            if (!enabledModules.contains(FullBright.getName()))
                enabledModules.add(FullBright.getName());
        } else if (enabledModules.contains(FullBright.getName()))
            enabledModules.remove(FullBright.getName());

        if (GodMode.isEnabled()){
            if (!enabledModules.contains(GodMode.getName()))
                enabledModules.add(GodMode.getName());
        } else if (enabledModules.contains(GodMode.getName()))
            enabledModules.remove(GodMode.getName());

        if (Glide.isEnabled()) {
            if (!enabledModules.contains(Glide.getName()))
                enabledModules.add(Glide.getName());
        } else if (enabledModules.contains(Glide.getName()))
            enabledModules.remove(Glide.getName());


        if (Jesus.isEnabled()) {
            if (!enabledModules.contains(Jesus.getName()))
                enabledModules.add(Jesus.getName());
        } else if (enabledModules.contains(Jesus.getName()))
            enabledModules.remove(Jesus.getName());


        if (KillAuraAnimal.isEnabled()){
            if (!enabledModules.contains(KillAuraAnimal.getName()))
                enabledModules.add(KillAuraAnimal.getName());
        } else if (enabledModules.contains(KillAuraAnimal.getName()))
            enabledModules.remove(KillAuraAnimal.getName());


        if (KillAuraMob.isEnabled()){
            if (!enabledModules.contains(KillAuraMob.getName()))
                enabledModules.add(KillAuraMob.getName());
        } else if (enabledModules.contains(KillAuraMob.getName()))
            enabledModules.remove(KillAuraMob.getName());

        if (KillAuraPlayer.isEnabled()){
            if (!enabledModules.contains(KillAuraPlayer.getName()))
                enabledModules.add(KillAuraPlayer.getName());
        } else if (enabledModules.contains(KillAuraPlayer.getName()))
            enabledModules.remove(KillAuraPlayer.getName());

        if (NameTags.isEnabled()){
            if (!enabledModules.contains(NameTags.getName()))
                enabledModules.add(NameTags.getName());
        } else if (enabledModules.contains(NameTags.getName()))
            enabledModules.remove(NameTags.getName());

        if (NoFall.isEnabled()){
            if (!enabledModules.contains(NoFall.getName()))
                enabledModules.add(NoFall.getName());
        } else if (enabledModules.contains(NoFall.getName()))
            enabledModules.remove(NoFall.getName());

        if (NoWeather.isEnabled()){
            if (!enabledModules.contains(NoWeather.getName()))
                enabledModules.add(NoWeather.getName());
        } else if (enabledModules.contains(NoWeather.getName()))
            enabledModules.remove(NoWeather.getName());


        if (Nuker.isEnabled()){
            if (!enabledModules.contains(Nuker.getName()))
                enabledModules.add(Nuker.getName());
        } else if (enabledModules.contains(Nuker.getName()))
            enabledModules.remove(Nuker.getName());


        if (PlayerEsp.isEnabled()){
            if (!enabledModules.contains(PlayerEsp.getName()))
                enabledModules.add(PlayerEsp.getName());
        } else if (enabledModules.contains(PlayerEsp.getName()))
            enabledModules.remove(PlayerEsp.getName());

        if (Projectiles.isEnabled()){
            if (!enabledModules.contains(Projectiles.getName()))
                enabledModules.add(Projectiles.getName());
        } else if (enabledModules.contains(Projectiles.getName()))
            enabledModules.remove(Projectiles.getName());


        if (Sneak.isEnabled()){
            if (!enabledModules.contains(Sneak.getName()))
                enabledModules.add(Sneak.getName());
        } else if (enabledModules.contains(Sneak.getName()))
            enabledModules.remove(Sneak.getName());


        if (Sprint.isEnabled()){
            if (!enabledModules.contains(Sprint.getName()))
                enabledModules.add(Sprint.getName());
        } else if (enabledModules.contains(Sprint.getName()))
            enabledModules.remove(Sprint.getName());


        if (Step.isEnabled()){
            if (!enabledModules.contains(Step.getName()))
                enabledModules.add(Step.getName());
        } else if (enabledModules.contains(Step.getName()))
            enabledModules.remove(Step.getName());

        if (Tracers.isEnabled()){
            if (!enabledModules.contains(Tracers.getName()))
                enabledModules.add(Tracers.getName());
        } else if (enabledModules.contains(Tracers.getName()))
            enabledModules.remove(Tracers.getName());

        if (Speedmine.isEnabled()){
            if (!enabledModules.contains(Speedmine.getName()))
                enabledModules.add(Speedmine.getName());
        } else if (enabledModules.contains(Speedmine.getName()))
            enabledModules.remove(Speedmine.getName());

        if (XRay.isEnabled()){
            if (!enabledModules.contains(XRay.getName()))
                enabledModules.add(XRay.getName());
        } else if (enabledModules.contains(XRay.getName()))
            enabledModules.remove(XRay.getName());


        for (int i = 0; i < enabledModules.size(); i++) {
            String module = "" + enabledModules.get(i);
            fontRenderer.drawStringWithShadow(module, width - fontRenderer.getStringWidth(module) - 4, y, 0xff32cd32);
            y += 10;
        }


    }
}
