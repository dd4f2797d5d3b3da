// Stand-in for ComputerCraft's TurtleVerb: a bare type, so that the bundled ITurtleUpgrade compiles.
package dan200.computercraft.api.turtle;

public enum TurtleVerb {
}
