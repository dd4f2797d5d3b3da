// Stand-in for ComputerCraft's ITurtleAccess: a bare type, so that the bundled ITurtleUpgrade compiles.
package dan200.computercraft.api.turtle;

public interface ITurtleAccess {
}
