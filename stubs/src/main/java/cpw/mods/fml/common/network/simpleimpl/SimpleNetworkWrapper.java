// Stand-in for FML's SimpleNetworkWrapper: each player's client receives a message through its bytes on a netty buffer,
// as a new instance handed to the handler registered for the client side.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class SimpleNetworkWrapper {

    private final Map<Side, Class<?>[]> handlers = new EnumMap<Side, Class<?>[]>(Side.class);

    public SimpleNetworkWrapper(String channel) {
    }

    /**
     * The discriminator is ignored and each side keeps one registration, unlike FML, which keeps
     * one per discriminator.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        handlers.put(side, new Class<?>[] { handler, message });
    }

    @SuppressWarnings("unchecked")
    public void sendTo(IMessage message, EntityPlayerMP player) {
        Class<?>[] handler = handlers.get(Side.CLIENT);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            // The handler's reply is dropped, whereas FML sends it back to the sender.
            IMessage received = (IMessage) handler[1].getConstructor().newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>) handler[0].getConstructor().newInstance()).onMessage(received, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendToAll(IMessage message) {
        for (World world : DimensionManager.getWorlds()) {
            for (EntityPlayer player : world.field_73010_i) {
                sendTo(message, (EntityPlayerMP) player);
            }
        }
    }
}
