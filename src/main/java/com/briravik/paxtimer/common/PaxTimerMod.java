/*
 * Mod entry point that wires the timer together and keeps it in static fields that blocks and
 * proxies read directly, as BlockStatus reads timer. Pre-initialisation sets up config, tab,
 * blocks, the shared Timer and the TimerPacket messages; the timer's data is loaded once the
 * server has started and saved when it stops.
 */
package com.briravik.paxtimer.common;

import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.Timer;
import com.briravik.paxtimer.common.core.modTab;
import com.briravik.paxtimer.common.core.proxy.CommonProxy;
import com.briravik.paxtimer.common.network.TimerPacket;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Logger;

@Mod(modid = PaxTimerMod.ID, name = PaxTimerMod.NAME, version = PaxTimerMod.VERSION)
public class PaxTimerMod
{
    public static final String ID = "paxtimer";
    public static final String NAME = "Pax Timer";
    public static final String VERSION = "1.0";

    public static modTab modTab;

    @Mod.Instance(PaxTimerMod.ID)
    public static PaxTimerMod Instance;

    /**
     * FML injects ClientProxy on the client and CommonProxy on a dedicated server, so calls
     * through proxy run side-specific code.
     */
    @SidedProxy(clientSide = "com.briravik.paxtimer.client.core.proxy.ClientProxy",
            serverSide = "com.briravik.paxtimer.common.core.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static Logger logger;

    public static Timer timer;

    public static SimpleNetworkWrapper netHandler;

    static
    {
        // Created in the static initialiser so the channel already exists when PreInit registers
        // messages on it.
        netHandler = NetworkRegistry.INSTANCE.newSimpleChannel("paxtimer|B");
    }

    @Mod.EventHandler
    public void PreInit(FMLPreInitializationEvent event)
    {
        logger = event.getModLog();
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        Configs.load(config);

        // Must run before ModBlocks.InitBlocks, because every block constructor passes
        // PaxTimerMod.modTab; creating blocks first would hand them null.
        modTab = new modTab();

        ModBlocks.InitBlocks();
        ModBlocks.RegisterBlocks();
        ModBlocks.RegisterTileEntities();

        timer = new Timer();
        MinecraftForge.EVENT_BUS.register(timer);
        proxy.RegisterTickHandlers();
        proxy.RegisterPlayerHandlers();

        // TimerPacket is both message and handler; discriminator 190 is handled on the client and
        // 191 on the server, so each direction needs its own id.
        netHandler.registerMessage(TimerPacket.class, TimerPacket.class, 190, Side.CLIENT);
        netHandler.registerMessage(TimerPacket.class, TimerPacket.class, 191, Side.SERVER);

    }

    @Mod.EventHandler
    public void ServerStarting(FMLServerStartedEvent event)
    {
        timer.Load();
    }

    @Mod.EventHandler
    public void ServerStopping(FMLServerStoppingEvent event)
    {
        timer.Save();
        // Cleared after saving so the stopped server's data is not kept on the shared timer.
        timer.data = null;
    }


}
