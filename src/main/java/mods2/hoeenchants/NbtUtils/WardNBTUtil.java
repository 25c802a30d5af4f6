/*
 * Stores, per world, block positions paired with an integer level under "ward_storage". Each entry
 * is a compound with integer x, y, z and level keys. get loads the shared instance with fromNbt or
 * creates an empty one. add and remove edit the list, getLevelForBlockPos reads a level back, and
 * updateBlockStates drops entries that became air; each change calls method_80 so method_75 saves
 * the list.
 */
package mods2.hoeenchants.NbtUtils;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class WardNBTUtil extends class_18 {
  /**
   * Every element is a compound from blockPosToTag or a type 10 list read, so the casts below
   * hold.
   */
  private final class_2499 blockPosList;

  public WardNBTUtil() {
    this.blockPosList = new class_2499();
  }

  public class_2487 method_75(class_2487 nbt) {
    nbt.method_10566("wardList", this.blockPosList);
    return nbt;
  }

  public static WardNBTUtil fromNbt(class_2487 nbt) {
    WardNBTUtil storage = new WardNBTUtil();
    if (nbt.method_10545("wardList")) {
      // 10 is the compound tag type
      storage.blockPosList.addAll(nbt.method_10554("wardList", 10));
    }
    return storage;
  }

  /**
   * If the position is already stored, the new level is ignored; the old level stays until the
   * position is removed and added again.
   */
  public void addBlockPos(class_2338 pos, int level) {
    if (!isBlockPosInList(pos)) {
      this.blockPosList.add(blockPosToTag(pos, level));
      method_80();
    }
  }

  public boolean isBlockPosInList(class_2338 pos) {
    for (int i = 0; i < this.blockPosList.size(); i++) {
      class_2487 tag = this.blockPosList.method_10602(i);
      int x = tag.method_10550("x");
      int y = tag.method_10550("y");
      int z = tag.method_10550("z");
      if (pos.equals(new class_2338(x, y, z)))
        return true;
    }
    return false;
  }

  /**
   * Returns the level of the first entry whose coordinates match, for example 3 for a position
   * added with level 3. An unknown position gives 0, the same as an entry stored with level 0, so
   * callers cannot tell the two apart.
   */
  public int getLevelForBlockPos(class_2338 pos) {
    for (int i = 0; i < this.blockPosList.size(); i++) {
      class_2487 tag = this.blockPosList.method_10602(i);
      int x = tag.method_10550("x");
      int y = tag.method_10550("y");
      int z = tag.method_10550("z");
      if (pos.equals(new class_2338(x, y, z)))
        return tag.method_10550("level");
    }
    return 0;
  }

  public void removeBlockPos(class_2338 pos) {
    // method_80 is called whether or not anything was removed.
    this.blockPosList.removeIf(nbtElement -> {
          class_2487 tag = (class_2487)nbtElement;
          int x = tag.method_10550("x");
          int y = tag.method_10550("y");
          int z = tag.method_10550("z");
          return pos.equals(new class_2338(x, y, z));
        });
    method_80();
  }

  private class_2487 blockPosToTag(class_2338 pos, int level) {
    class_2487 tag = new class_2487();
    tag.method_10569("x", pos.method_10263());
    tag.method_10569("y", pos.method_10264());
    tag.method_10569("z", pos.method_10260());
    tag.method_10569("level", level);
    return tag;
  }

  public static WardNBTUtil get(class_3218 world) {
    return world.method_17983().method_17924(WardNBTUtil::fromNbt, WardNBTUtil::new, "ward_storage");
  }

  public void updateBlockStates(class_3218 world) {
    // Removes entries whose block is now air, so their stored levels are lost too.
    this.blockPosList.removeIf(nbtElement -> {
          class_2487 tag = (class_2487)nbtElement;
          int x = tag.method_10550("x");
          int y = tag.method_10550("y");
          int z = tag.method_10550("z");
          class_2338 pos = new class_2338(x, y, z);
          return world.method_8320(pos).method_26215();
        });
    method_80();
  }
}
