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

import unnamed.aia;
import unnamed.anz;
import unnamed.ib;
import unnamed.ix;
import unnamed.iy;

public class StatusHud extends ix {
    public static ArrayList enabledModules = new ArrayList();
    private boolean[] keyStates = new boolean[256];
    private Minecraft minecraft = ClientMain.getMinecraft();
    private iy fontRenderer = minecraft.iv;
    private HackManager hudRenderer = new HackManager(minecraft);

    public StatusHud(Minecraft minecraft) {
        super(minecraft);
    }

    public boolean isKeyToggled(int key) {
        if (minecraft.it != null) return false;
        if (Keyboard.isKeyDown(key) != keyStates[key])
            return keyStates[key] = !(keyStates[key]);
        return false;
    }

    @Override
    public void a(float i, boolean flag, int j, int k) {
        super.a(i, flag, j, k);

        ib scale = new ib(minecraft.im, minecraft.iJ, minecraft.iI);
        int width = scale.int_();
        int height = scale.if_();


        if__2(fontRenderer, "XClient "+ ClientMain.version, 2, 2, 0xffffffff);
        int k1 = aia.a((double) (minecraft.iF.dX * 4.0F / 360.0F) + 0.5D) & 3;
        if__2(fontRenderer, anz.try_[k1], (width / 2) - (fontRenderer.do__3(anz.try_[k1]) / 2), 2, 0xffffffff);
        String status = "";
        int distanceFallen = aia.a((minecraft.iF.dC - 3.0F));

        if (minecraft.iF.K()) status = "Sneaking";
        if (minecraft.iF.M()) status = "Sprinting";
        else if (minecraft.iF.gf().for_() <= 6) status = "Can't Sprint";
        if (minecraft.iF.nG.a) status = "Flying";
        else if (distanceFallen > 0 && !minecraft.iF.nG.new_) status = "Falling: " + distanceFallen;
        if (minecraft.iF.H()) status = "Riding";
        if (minecraft.iF.aJ()) status = "Burning";
        if (minecraft.iF.dJ) status = "Dead";
        if (minecraft.iF.eC()) status = "Climbing";
        if (minecraft.iF.P()) status = "Eating";
        if (minecraft.iF.ob.for_) status = "Jumping";
        if (minecraft.iF.M() && minecraft.iF.ob.for_) status = "Sprint Jumping";
        if (minecraft.iF.ai() && minecraft.iF.aj() && minecraft.im.A.for_) status = "Swimming";

        String statusLine = "Status: " + status;
        DrawHelper.drawGradientRect(0, height - 12, fontRenderer.do__3(statusLine) + 2, height, 1710618, 9869989);
        fontRenderer.if_(statusLine, 2, height - 10, 0xffffffff);

        //key toggles
        if (isKeyToggled(38)) AntiKnockback.toggle();   //L
        if (isKeyToggled(83)) AutoSoup.toggle();        //numpad decimal
        if (isKeyToggled(19)) Fly.toggle();             //R
        if (isKeyToggled(46)) FullBright.toggle();      //C
        if (isKeyToggled(37)) KillAuraPlayer.toggle();     //K
        if (isKeyToggled(25)) PlayerEsp.toggle();       //P
        if (isKeyToggled(33)) Sprint.toggle();          //F
        if (isKeyToggled(48)) Step.toggle();            //B
        if (isKeyToggled(45)) XRay.toggle();            //X

        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
        String time = sdf.format(d);

        if__2(fontRenderer, minecraft.iB.if_ + " " + time,
                width - fontRenderer.do__3(time) - fontRenderer.do__3(minecraft.iB.if_) - 4, 2, 0xffffffff);

        hudRenderer.render(fontRenderer);
        hudRenderer.keyHandler.update();


        // enabled modules, right-aligned below the clock
        int add = 10;
        int max = 12;


        if (AntiKnockback.isEnabled()){
            fontRenderer.if_(AntiKnockback.getName(),
                    width - fontRenderer.do__3(AntiKnockback.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (AntiWeb.isEnabled()){
            fontRenderer.if_(AntiWeb.getName(),
                    width - fontRenderer.do__3(AntiWeb.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (AutoBlock.isEnabled()){
            fontRenderer.if_(AutoBlock.getName(),
                    width - fontRenderer.do__3(AutoBlock.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (AutoFish.isEnabled()){
            fontRenderer.if_(AutoFish.getName(),
                    width - fontRenderer.do__3(AutoFish.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (AutoRespawn.isEnabled()){
            fontRenderer.if_(AutoRespawn.getName(),
                    width - fontRenderer.do__3(AutoRespawn.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (AutoSoup.isEnabled()){
            fontRenderer.if_(AutoSoup.getName(),
                    width - fontRenderer.do__3(AutoSoup.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (AutoTool.isEnabled()){
            fontRenderer.if_(AutoTool.getName(),
                    width - fontRenderer.do__3(AutoTool.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (ChestEsp.isEnabled()){
            fontRenderer.if_(ChestEsp.getName(),
                    width - fontRenderer.do__3(ChestEsp.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (Criticals.isEnabled()){
            fontRenderer.if_(Criticals.getName(),
                    width - fontRenderer.do__3(Criticals.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (FastPlace.isEnabled()){
            fontRenderer.if_(FastPlace.getName(),
                    width - fontRenderer.do__3(FastPlace.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (Fly.isEnabled()){
            fontRenderer.if_(Fly.getName(),
                    width - fontRenderer.do__3(Fly.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (FullBright.isEnabled()){
            fontRenderer.if_(FullBright.getName(),
                    width - fontRenderer.do__3(FullBright.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (GodMode.isEnabled()){
            fontRenderer.if_(GodMode.getName(),
                    width - fontRenderer.do__3(GodMode.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (Glide.isEnabled()) {
            fontRenderer.if_(Glide.getName(),
                    width - fontRenderer.do__3(Glide.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Jesus.isEnabled()) {
            fontRenderer.if_(Jesus.getName(),
                    width - fontRenderer.do__3(Jesus.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (KillAuraAnimal.isEnabled()){
            fontRenderer.if_(KillAuraAnimal.getName(),
                    width - fontRenderer.do__3(KillAuraAnimal.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (KillAuraMob.isEnabled()){
            fontRenderer.if_(KillAuraMob.getName(),
                    width - fontRenderer.do__3(KillAuraMob.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (KillAuraPlayer.isEnabled()){
            fontRenderer.if_(KillAuraPlayer.getName(),
                    width - fontRenderer.do__3(KillAuraPlayer.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (NameTags.isEnabled()){
            fontRenderer.if_(NameTags.getName(),
                    width - fontRenderer.do__3(NameTags.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (NoFall.isEnabled()){
            fontRenderer.if_(NoFall.getName(),
                    width - fontRenderer.do__3(NoFall.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (NoWeather.isEnabled()){
            fontRenderer.if_(NoWeather.getName(),
                    width - fontRenderer.do__3(NoWeather.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Nuker.isEnabled()){
            fontRenderer.if_(Nuker.getName(),
                    width - fontRenderer.do__3(Nuker.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (PlayerEsp.isEnabled()){
            fontRenderer.if_(PlayerEsp.getName(),
                    width - fontRenderer.do__3(PlayerEsp.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Projectiles.isEnabled()){
            fontRenderer.if_(Projectiles.getName(),
                    width - fontRenderer.do__3(Projectiles.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (Sneak.isEnabled()){
            fontRenderer.if_(Sneak.getName(),
                    width - fontRenderer.do__3(Sneak.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Sprint.isEnabled()){
            fontRenderer.if_(Sprint.getName(),
                    width - fontRenderer.do__3(Sprint.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Step.isEnabled()){
            fontRenderer.if_(Step.getName(),
                    width - fontRenderer.do__3(Step.getName()) - 5, max, 0xffffffff);
            max += add;
        }


        if (Tracers.isEnabled()){
            fontRenderer.if_(Tracers.getName(),
                    width - fontRenderer.do__3(Tracers.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (Speedmine.isEnabled()){
            fontRenderer.if_(Speedmine.getName(),
                    width - fontRenderer.do__3(Speedmine.getName()) - 5, max, 0xffffffff);
            max += add;
        }

        if (XRay.isEnabled()){
            fontRenderer.if_(XRay.getName(),
                    width - fontRenderer.do__3(XRay.getName()) - 5, max, 0xffffffff);
            max += add;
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

        if (Glide.isEnabled()){
            if (!enabledModules.contains(Glide.getName()))
                enabledModules.add(Glide.getName());
        } else if (enabledModules.contains(Glide.getName()))
            enabledModules.remove(Glide.getName());

        if (XRay.isEnabled()){
            if (!enabledModules.contains(XRay.getName()))
                enabledModules.add(XRay.getName());
        } else if (enabledModules.contains(XRay.getName()))
            enabledModules.remove(XRay.getName());


        for (int i = 0; i < enabledModules.size(); i++) {
            String module = "" + enabledModules.get(i);
            fontRenderer.if_(module, width - fontRenderer.do__3(module) - 4, y, 0xff32cd32);
            y += 10;
        }


    }
}
