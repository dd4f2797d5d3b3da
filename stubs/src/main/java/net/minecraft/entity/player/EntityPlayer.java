// Stand-in for Minecraft's EntityPlayer, with Forge's entity data: chat sent to a player is printed.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer {

    public World field_70170_p;
    private final GameProfile profile;
    private final NBTTagCompound entityData = new NBTTagCompound();

    public EntityPlayer(World world, GameProfile profile) {
        field_70170_p = world;
        this.profile = profile;
    }

    public void func_145747_a(ChatComponentText message) {
        System.out.println("[chat to " + profile.getName() + "] " + message.func_150260_c());
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }
}
