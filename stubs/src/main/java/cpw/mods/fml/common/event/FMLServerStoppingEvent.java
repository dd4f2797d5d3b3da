// Stand-in for FML's event that tells the mods that the server is stopping.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent {
}
