/*
 * Client-side proxy: tick and player handler registration fall through unchanged to the common
 * proxy, and only getWorld differs, reading the world from the client's Minecraft object.
 */
package com.briravik.paxtimer.client.core.proxy;

import com.briravik.paxtimer.common.core.proxy.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ClientProxy extends CommonProxy
{
    @Override
    public void RegisterTickHandlers()
    {
        super.RegisterTickHandlers();
    }

    @Override
    public World getWorld()
    {
        return Minecraft.func_71410_x().field_71441_e;
    }

    @Override
    public void RegisterPlayerHandlers()
    {
        super.RegisterPlayerHandlers();
    }


}
