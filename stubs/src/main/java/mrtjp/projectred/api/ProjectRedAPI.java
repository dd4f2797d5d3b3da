// Stand-in for ProjectRed's API: the bundled signal that a position receives on one side.
package mrtjp.projectred.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ProjectRedAPI {

    public static final ProjectRedAPI transmissionAPI = new ProjectRedAPI();

    /** The signal of the bundled tile on that side of x, y, z, toward it; null where there is none. */
    public byte[] getBundledInput(World world, int x, int y, int z, int side) {
        ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[side];
        TileEntity tile = world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
        return tile instanceof IBundledTile ? ((IBundledTile) tile).getBundledSignal(side ^ 1) : null;
    }
}
