/*
 * Checks by reflection that every field of each nested class of R is an id with top byte 0x7f,
 * that one class's ids share a type byte no other class uses, and that no id repeats.
 */
package com.melmetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  // An id reads 0xPPTTEEEE: package, type, entry.
  @Test
  public void idsCarryAppPackageOneTypePerClassAndAreUnique() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    Map<Integer, String> idOwner = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        // A null receiver only works for static fields.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // For example, 0x7f030001 gives type 0x03.
        int thisType = (id >> 16) & 0xff;
        if (typeByte == null) {
          typeByte = thisType;
          // A non-null result from put means another class already took this type byte.
          assertNull(name, typeOwner.put(typeByte, type.getSimpleName()));
        }
        assertEquals(name, (int) typeByte, thisType);
        assertNull(name, idOwner.put(id, name));
      }
    }
  }
}
