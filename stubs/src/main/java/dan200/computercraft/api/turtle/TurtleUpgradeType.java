// Stand-in for ComputerCraft's TurtleUpgradeType: a bare type, so that the bundled ITurtleUpgrade compiles.
package dan200.computercraft.api.turtle;

public enum TurtleUpgradeType {
}
