// Stand-in for Minecraft's saved-data store of a world; the map plays its data folder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
  private final Map<String, class_2487> folder;
  private final Map<String, class_18> loaded = new HashMap<>();

  public class_26(Map<String, class_2487> folder) {
    this.folder = folder;
  }

  public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
    return (T)loaded.computeIfAbsent(id, key -> folder.containsKey(key) ? read.apply(folder.get(key)) : create.get());
  }

  public void save() {
    loaded.forEach((id, state) -> {
      if (state.dirty) {
        // Lists are copied, as a write to disk would: later changes wait for the next save.
        class_2487 tag = new class_2487();
        state.method_75(new class_2487()).forEach((key, value) -> tag.put(key, value instanceof class_2499 list ? new class_2499(list) : value));
        folder.put(id, tag);
        state.dirty = false;
      }
    });
  }
}
