// Stand-in for ComputerCraft's TurtleCommandResult: a bare type, so that the bundled ITurtleUpgrade compiles.
package dan200.computercraft.api.turtle;

public class TurtleCommandResult {
}
