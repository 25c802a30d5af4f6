/*
 * Saves, per world, the set of block positions tracked for this feature under
 * "green_thumb_storage". Each position is a compound with integer x, y and z keys in one list. get
 * returns the shared instance, loading it with fromNbt or making an empty one. Adds, removals and
 * the air cleanup all edit that list and call method_80 so method_75 writes it out on the next
 * save.
 */
package mods2.hoeenchants.NbtUtils;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class GreenThumbNBTUtil extends class_18 {
  /**
   * Only compound tags are ever placed here, which the casts in the removeIf lambdas rely on.
   */
  private final class_2499 blockPosList;

  public GreenThumbNBTUtil() {
    this.blockPosList = new class_2499();
  }

  public class_2487 method_75(class_2487 nbt) {
    nbt.method_10566("blockPositions", this.blockPosList);
    return nbt;
  }

  public static GreenThumbNBTUtil fromNbt(class_2487 nbt) {
    GreenThumbNBTUtil storage = new GreenThumbNBTUtil();
    // With no saved list, the storage starts empty rather than failing.
    if (nbt.method_10545("blockPositions")) {
      // 10 is the compound tag type
      storage.blockPosList.addAll(nbt.method_10554("blockPositions", 10));
    }
    return storage;
  }

  public void addBlockPos(class_2338 pos) {
    // Adding an existing position does nothing and does not flag a save.
    if (!isBlockPosInList(pos)) {
      this.blockPosList.add(blockPosToTag(pos));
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

  public void removeBlockPos(class_2338 pos) {
    // Compares rebuilt positions by equality, so all entries with matching coordinates are
    // removed.
    this.blockPosList.removeIf(nbtElement -> {
          class_2487 tag = (class_2487)nbtElement;
          int x = tag.method_10550("x");
          int y = tag.method_10550("y");
          int z = tag.method_10550("z");
          return pos.equals(new class_2338(x, y, z));
        });
    method_80();
  }

  private class_2487 blockPosToTag(class_2338 pos) {
    class_2487 tag = new class_2487();
    tag.method_10569("x", pos.method_10263());
    tag.method_10569("y", pos.method_10264());
    tag.method_10569("z", pos.method_10260());
    return tag;
  }

  public static GreenThumbNBTUtil get(class_3218 world) {
    return world.method_17983().method_17924(GreenThumbNBTUtil::fromNbt, GreenThumbNBTUtil::new, "green_thumb_storage");
  }

  public void updateBlockStates(class_3218 world) {
    // Prunes positions that now hold air, so the list does not keep blocks that were removed.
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
