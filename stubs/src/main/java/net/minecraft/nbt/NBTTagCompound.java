// Stand-in for Minecraft's NBTTagCompound: named values, kept in a map and saved by Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Serializable {

    private final Map<String, Object> tags = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T absent) {
        Object value = tags.get(key);
        // Any other type gives the default here, where Minecraft reads an int tag as a long.
        return absent.getClass().isInstance(value) ? (T) value : absent;
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return get(key, false);
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    public long func_74763_f(String key) {
        return get(key, 0L);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, "");
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        return get(key, new NBTTagCompound());
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }
}
