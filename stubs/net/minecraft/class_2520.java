// Stand-in for Minecraft's NBT tag type, which compound and list tags share.
package net.minecraft;

public interface class_2520 {
}
