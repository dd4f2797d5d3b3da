// Stand-in for FML's event that tells the mods that the server has started.
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent {
}
