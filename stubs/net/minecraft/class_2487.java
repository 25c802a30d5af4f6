// Stand-in for Minecraft's compound tag: named tags, and ints.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> implements class_2520 {
  public void method_10566(String key, class_2520 tag) {
    put(key, tag);
  }

  public void method_10569(String key, int value) {
    put(key, value);
  }

  public boolean method_10545(String key) {
    return containsKey(key);
  }

  public int method_10550(String key) {
    return get(key) instanceof Integer value ? value : 0;
  }

  /**
   * The type argument is ignored here; Minecraft's compound tag also returns an empty list when
   * the stored list holds elements of another type.
   */
  public class_2499 method_10554(String key, int type) {
    return get(key) instanceof class_2499 list ? list : new class_2499();
  }
}
