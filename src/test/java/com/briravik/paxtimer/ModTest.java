/*
 * The static fields outlive single tests, so the mod and its config are set up by the first test
 * only. Instance fields are rebuilt each time: a new world folder, a restarted server event and a
 * player whose chat messages are captured in chat. packets gathers every message the client side
 * receives and is emptied before each test.
 */
package com.briravik.paxtimer;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.TimerSaveData;
import com.briravik.paxtimer.common.network.TimerPacket;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import host.Example;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

import org.junit.Before;

/**
 * Loads the mod once as FML does, then gives each test a new overworld with one logged-in player.
 */
public abstract class ModTest
{
    static File dir;
    static Object mod;
    static final List<TimerPacket> packets = new ArrayList<TimerPacket>();

    File folder;
    World world;
    EntityPlayerMP player;
    final List<String> chat = new ArrayList<String>();

    /** The mod's own client handler, noting each packet that a client receives. */
    public static class SeenPacket extends TimerPacket
    {
        @Override
        public IMessage onMessage(TimerPacket message, MessageContext ctx)
        {
            packets.add(message);
            return super.onMessage(message, ctx);
        }
    }

    @Before
    public void startServer() throws Exception
    {
        // A null mod marks the first test in this JVM. The written config sets mapVersion 7 and
        // puts the score file in the temp folder, and SeenPacket takes over the client side so
        // that packets are recorded.
        if (mod == null)
        {
            dir = Files.createTempDirectory("paxtimer").toFile();
            new File(dir, "config").mkdir();
            Files.write(new File(dir, "config/paxtimer.cfg").toPath(), Arrays.asList("mapVersion=7", "filename=" + new File(dir, "scores.txt")));
            mod = Example.load(PaxTimerMod.class.getName(), false, new File(dir, "config"));
            PaxTimerMod.netHandler.registerMessage(SeenPacket.class, TimerPacket.class, 190, Side.CLIENT);
        }
        folder = Files.createTempDirectory(dir.toPath(), "world").toFile();
        world = new World(folder);
        DimensionManager.setWorld(0, world);
        // Clearing the timer data before FMLServerStartedEvent lets the mod load it afresh from
        // the new world.
        PaxTimerMod.timer.data = null;
        Example.post(mod, new FMLServerStartedEvent());
        player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Tester"))
        {
            @Override
            public void func_145747_a(ChatComponentText message)
            {
                chat.add(message.func_150260_c());
            }
        };
        world.field_73010_i.add(player);
        // Every test starts with no score server and no score file. A subclass's @Before runs
        // after this one, so ResultSendTest can set its own webServer.
        Configs.webServer = "placeholder";
        new File(Configs.filename).delete();
        packets.clear();
    }

    TimerSaveData data()
    {
        return PaxTimerMod.timer.data;
    }

    void place(int x, Block block, int meta)
    {
        world.setBlock(x, 0, 0, block, meta);
    }

    /** Switches the lever of the block at x and lets one tick pass. */
    void lever(int x, boolean on)
    {
        world.setLever(x, 0, 0, on);
        world.tick();
    }
}
