// Stand-in for Minecraft's server world: its saved-data store and its block states.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 {
  private final class_26 store;
  private final Map<class_2338, class_2680> blocks = new HashMap<>();

  public class_3218(class_26 store) {
    this.store = store;
  }

  public class_26 method_17983() {
    return store;
  }

  public class_2680 method_8320(class_2338 pos) {
    return blocks.getOrDefault(pos, new class_2680(true));
  }

  public void setBlockState(class_2338 pos, class_2680 state) {
    blocks.put(pos, state);
  }
}
