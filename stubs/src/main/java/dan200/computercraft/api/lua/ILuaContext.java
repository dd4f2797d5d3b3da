// Stand-in for ComputerCraft's ILuaContext: only a parameter type here.
package dan200.computercraft.api.lua;

public interface ILuaContext {
}
