// Stand-in for FML and a server, and the example run: it loads the mod as FML does, then plays one course in a world.
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.computercraft.api.peripheral.IPeripheral;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

public class Example {

    /** As FML does: builds the mod, sets its proxy for the side and its instance field, then runs its PreInit. */
    public static Object load(String modClass, boolean client, File configDir) throws Exception {
        Class<?> type = Class.forName(modClass);
        Object mod = type.getConstructor().newInstance();
        for (Field field : type.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
        post(mod, new FMLPreInitializationEvent(type.getAnnotation(Mod.class).modid(), configDir));
        return mod;
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    public static void post(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** Adds the player to the world and announces the login on FML's bus. */
    public static EntityPlayerMP login(World world, String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), name));
        world.field_73010_i.add(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Calls a peripheral's method by name, as a computer does. */
    public static Object[] call(IPeripheral peripheral, String method) throws Exception {
        return peripheral.callMethod(null, null, Arrays.asList(peripheral.getMethodNames()).indexOf(method), new Object[0]);
    }

    /** A lever switched on for a tick, then off for a tick. */
    static void pulse(World world, int x) {
        world.setLever(x, 0, 0, true);
        world.tick();
        world.setLever(x, 0, 0, false);
        world.tick();
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        Object mod = load("com.briravik.paxtimer.common.PaxTimerMod", client, new File("run/config"));
        World world = new World(new File("run/world"));
        DimensionManager.setWorld(0, world);
        if (client) {
            Minecraft.func_71410_x().field_71441_e = world;
        }
        post(mod, new FMLServerStartedEvent());
        login(world, "Player");

        // Start (Once), a checkpoint Stop (Repeated) fed by the Status block's bundled channels, the finish Stop (Once),
        // Reset, each with its own lever.
        world.setBlock(0, 0, 0, GameRegistry.findBlock("paxtimer", "startBlock"), 0);
        world.setBlock(4, 0, 0, GameRegistry.findBlock("paxtimer", "stopBlock"), 1);
        world.setBlock(5, 0, 0, GameRegistry.findBlock("paxtimer", "statusBlock"), 0);
        world.setBlock(8, 0, 0, GameRegistry.findBlock("paxtimer", "stopBlock"), 0);
        world.setBlock(12, 0, 0, GameRegistry.findBlock("paxtimer", "resetBlock"), 0);
        IPeripheral computer = (IPeripheral) world.func_147438_o(5, 0, 0);
        System.out.println("Status loaded at start: " + call(computer, "getStatus")[0]);

        pulse(world, 12);
        pulse(world, 0);
        for (int i = 0; i < 30; i++) {
            world.tick();
        }
        pulse(world, 8);
        if (client) {
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR));
        }
        for (String method : computer.getMethodNames()) {
            System.out.println("Computer: " + method + "() = " + call(computer, method)[0]);
        }

        post(mod, new FMLServerStoppingEvent());
        world.save();
    }
}
