/*
 * Tests the ward store, which pairs each position with a level, on a fresh world per test whose
 * saved data lives in an in-memory folder map. Beyond membership, pruning air, and save and
 * reload, it checks that levels come back and that a repeated add keeps the first level.
 */
package mods2.hoeenchants.NbtUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class WardNBTUtilTest {
  final Map<String, class_2487> folder = new HashMap<>();
  final class_3218 world = new class_3218(new class_26(folder));
  final class_2338 a = new class_2338(1, 64, -2), b = new class_2338(3, 70, 4);

  @Test
  void tracksPositionsWithLevels() {
    WardNBTUtil storage = WardNBTUtil.get(world);
    assertSame(storage, WardNBTUtil.get(world));
    storage.addBlockPos(a, 3);
    assertTrue(storage.isBlockPosInList(new class_2338(1, 64, -2)));
    assertEquals(3, storage.getLevelForBlockPos(a));
    // A position not in the list reports level 0.
    assertEquals(0, storage.getLevelForBlockPos(b));
    storage.removeBlockPos(a);
    assertFalse(storage.isBlockPosInList(a));
  }

  @Test
  void pruneDropsAirOnly() {
    world.setBlockState(a, new class_2680(false));
    WardNBTUtil storage = WardNBTUtil.get(world);
    storage.addBlockPos(a, 1);
    storage.addBlockPos(b, 2);
    storage.updateBlockStates(world);
    // a's non-air block keeps its entry and its level 1; b, never set, is air and goes.
    assertEquals(1, storage.getLevelForBlockPos(a));
    assertFalse(storage.isBlockPosInList(b));
  }

  @Test
  void persistsWithTheWorld() {
    WardNBTUtil.get(world).addBlockPos(a, 2);
    WardNBTUtil.get(world).addBlockPos(b, 5);
    world.method_17983().save();
    WardNBTUtil.get(world).removeBlockPos(a);
    world.method_17983().save();
    WardNBTUtil loaded = WardNBTUtil.get(new class_3218(new class_26(folder)));
    assertFalse(loaded.isBlockPosInList(a));
    // The level 5 written at the first save comes back after the second save and a reload.
    assertEquals(5, loaded.getLevelForBlockPos(b));

    folder.put("ward_storage", new class_2487());
    assertEquals(0, WardNBTUtil.get(new class_3218(new class_26(folder))).method_75(new class_2487()).method_10554("wardList", 10).size());
  }

  @Test
  void addingAgainKeepsFirstLevel() {
    WardNBTUtil storage = WardNBTUtil.get(world);
    storage.addBlockPos(a, 1);
    // A second add with level 4 does not overwrite; the one entry keeps level 1.
    storage.addBlockPos(a, 4);
    class_2499 list = storage.method_75(new class_2487()).method_10554("wardList", 10);
    assertEquals(1, list.size());
    assertEquals(1, list.method_10602(0).method_10550("level"));
  }
}
