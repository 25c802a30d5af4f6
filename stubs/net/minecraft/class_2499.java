// Stand-in for Minecraft's list tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
  public class_2499() {
  }

  class_2499(Collection<class_2520> tags) {
    super(tags);
  }

  /**
   * Throws on a bad index or a non-compound element, where Minecraft's list tag returns a new
   * empty compound.
   */
  public class_2487 method_10602(int i) {
    return (class_2487)get(i);
  }
}
