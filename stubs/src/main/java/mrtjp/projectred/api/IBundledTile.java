// Stand-in for ProjectRed's IBundledTile: a tile entity that bundled cables connect to.
package mrtjp.projectred.api;

public interface IBundledTile {

    boolean canConnectBundled(int side);

    byte[] getBundledSignal(int side);
}
