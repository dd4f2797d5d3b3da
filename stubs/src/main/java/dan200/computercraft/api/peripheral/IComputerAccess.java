// Stand-in for ComputerCraft's IComputerAccess: only a parameter type here.
package dan200.computercraft.api.peripheral;

public interface IComputerAccess {
}
