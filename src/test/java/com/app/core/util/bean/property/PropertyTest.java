package com.app.core.util.bean.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PropertyTest {
  static class Bean {
    String name;

    public int getSize() {
      return 1;
    }
  }

  @Test
  void aPropertyIsReadableThroughAGetterOrAField() throws Exception {
    Property byGetter = Property.of("size").readMethod(Bean.class.getMethod("getSize")).build();
    Property byField = Property.of("name").field(Bean.class.getDeclaredField("name")).build();
    Property neither = Property.of("ghost").build();
    assertTrue(byGetter.hasField());
    assertTrue(byField.hasField());
    assertFalse(neither.hasField());

    ClassInfo info = new ClassInfo(Bean.class, new Property[]{byGetter, byField}, new Settings(true));
    assertEquals(2, info.getProperties().size());
    assertEquals("size", info.getProperties().get(0).name);
  }
}
