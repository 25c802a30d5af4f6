/*
 * Tests the fortify position store on a world whose saved-data store sits on an in-memory folder
 * map, fresh for each test. They cover lookup by an equal position, a prune that keeps only
 * non-air blocks, save and reload, and a duplicate add.
 */
package mods2.hoeenchants.NbtUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class FortifyNBTUtilTest {
  final Map<String, class_2487> folder = new HashMap<>();
  final class_3218 world = new class_3218(new class_26(folder));
  final class_2338 a = new class_2338(1, 64, -2), b = new class_2338(3, 70, 4);

  @Test
  void tracksPositions() {
    FortifyNBTUtil storage = FortifyNBTUtil.get(world);
    // Repeated gets on one world must return the same instance, which is what lets the other tests
    // call get each time.
    assertSame(storage, FortifyNBTUtil.get(world));
    storage.addBlockPos(a);
    assertTrue(storage.isBlockPosInList(new class_2338(1, 64, -2)));
    assertFalse(storage.isBlockPosInList(b));
    storage.removeBlockPos(a);
    assertFalse(storage.isBlockPosInList(a));
  }

  @Test
  void pruneDropsAirOnly() {
    world.setBlockState(a, new class_2680(false));
    FortifyNBTUtil storage = FortifyNBTUtil.get(world);
    storage.addBlockPos(a);
    storage.addBlockPos(b);
    // b was never set, so the stub world reports air there and the prune drops it.
    storage.updateBlockStates(world);
    assertTrue(storage.isBlockPosInList(a));
    assertFalse(storage.isBlockPosInList(b));
  }

  @Test
  void persistsWithTheWorld() {
    FortifyNBTUtil.get(world).addBlockPos(a);
    FortifyNBTUtil.get(world).addBlockPos(b);
    world.method_17983().save();
    FortifyNBTUtil.get(world).removeBlockPos(a);
    // The folder holds a copy from the first save, so this second save is what removes a from the
    // reloaded data.
    world.method_17983().save();
    FortifyNBTUtil loaded = FortifyNBTUtil.get(new class_3218(new class_26(folder)));
    assertFalse(loaded.isBlockPosInList(a));
    assertTrue(loaded.isBlockPosInList(b));

    folder.put("fortify_storage", new class_2487());
    assertEquals(0, FortifyNBTUtil.get(new class_3218(new class_26(folder))).method_75(new class_2487()).method_10554("fortifyList", 10).size());
  }

  @Test
  void addingAgainKeepsOneEntry() {
    FortifyNBTUtil storage = FortifyNBTUtil.get(world);
    storage.addBlockPos(a);
    storage.addBlockPos(a);
    assertEquals(1, storage.method_75(new class_2487()).method_10554("fortifyList", 10).size());
  }
}
