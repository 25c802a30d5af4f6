// Plays the game's part: a world with a few blocks, its data saved, a new world loading it back.
import java.util.HashMap;
import java.util.Map;
import mods2.hoeenchants.NbtUtils.FortifyNBTUtil;
import mods2.hoeenchants.NbtUtils.GreenThumbNBTUtil;
import mods2.hoeenchants.NbtUtils.WardNBTUtil;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class StorageExample {
  /**
   * Both positions get non-air blocks in every world built below, so they survive a prune until
   * one is changed.
   */
  static final class_2338 A = new class_2338(1, 64, 2), B = new class_2338(5, 70, -3);

  /**
   * Each call builds a new world and store over the same folder map, so a later call loads
   * whatever the earlier world saved.
   */
  static class_3218 world(Map<String, class_2487> folder) {
    class_3218 world = new class_3218(new class_26(folder));
    world.setBlockState(A, new class_2680(false));
    world.setBlockState(B, new class_2680(false));
    return world;
  }

  /**
   * Reads each storage by serializing it into a fresh compound, so unsaved changes show as well as
   * saved ones.
   */
  static void print(String step, class_3218 world) {
    System.out.println(step + ":");
    System.out.println("  fortify     " + FortifyNBTUtil.get(world).method_75(new class_2487()));
    System.out.println("  green thumb " + GreenThumbNBTUtil.get(world).method_75(new class_2487()));
    System.out.println("  ward        " + WardNBTUtil.get(world).method_75(new class_2487()));
  }

  public static void main(String[] args) {
    Map<String, class_2487> folder = new HashMap<>();
    class_3218 world = world(folder);
    FortifyNBTUtil.get(world).addBlockPos(A);
    GreenThumbNBTUtil.get(world).addBlockPos(A);
    GreenThumbNBTUtil.get(world).addBlockPos(B);
    WardNBTUtil.get(world).addBlockPos(A, 2);
    WardNBTUtil.get(world).addBlockPos(B, 3);
    print("before save", world);
    // Writes dirty storages into the folder as copies; changes made after this point would need
    // another save.
    world.method_17983().save();

    class_3218 reloaded = world(folder);
    print("after reload", reloaded);
    System.out.println("ward level at " + B + ": " + WardNBTUtil.get(reloaded).getLevelForBlockPos(B));

    // A becomes air, so the three prunes below drop it from every list while B stays.
    reloaded.setBlockState(A, new class_2680(true));
    FortifyNBTUtil.get(reloaded).updateBlockStates(reloaded);
    GreenThumbNBTUtil.get(reloaded).updateBlockStates(reloaded);
    WardNBTUtil.get(reloaded).updateBlockStates(reloaded);
    print("after " + A + " turned to air and the prune", reloaded);
  }
}
