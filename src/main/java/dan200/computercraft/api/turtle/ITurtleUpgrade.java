/*
 * Contract for an add-on fitted to one side of a turtle: it names itself with an adjective and
 * gives its type, crafting item and icon. It may also supply a peripheral, handles tool verbs in a
 * given direction, and is updated for its side.
 */
package dan200.computercraft.api.turtle;

import dan200.computercraft.api.peripheral.IPeripheral;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public interface ITurtleUpgrade
{
    public String getAdjective();
    public TurtleUpgradeType getType();
    public ItemStack getCraftingItem();
    public IPeripheral createPeripheral( ITurtleAccess turtle, TurtleSide side );
    public TurtleCommandResult useTool( ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int direction );
    public IIcon getIcon( ITurtleAccess turtle, TurtleSide side );
    public void update( ITurtleAccess turtle, TurtleSide side );
}
