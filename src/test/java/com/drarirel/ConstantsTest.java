/*
 * Checks generated build constants: the version code must match the dotted version name, and
 * resource ids must be unique, with one shared high half per nested class.
 */
package com.drarirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigAgrees() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    String[] parts = BuildConfig.VERSION_NAME.split("\\.");
    int code = 0;
    // Reads each part as a base-100 digit, so "1.2.3" gives ((1)*100+2)*100+3 = 10203.
    for (String part : parts) code = code * 100 + Integer.parseInt(part);
    assertEquals(3, parts.length);
    assertEquals(code, BuildConfig.VERSION_CODE);
  }

  @Test
  public void resourceIdsAreUniqueAndTyped() throws Exception {
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getFields();
      // Each nested class must have at least one field; the first field's upper 16 bits set the
      // expected prefix.
      int top = fields[0].getInt(null) >>> 16;
      assertEquals(0x7f, top >>> 8);
      for (Field field : fields) {
        int id = field.getInt(null);
        // add returns false on a repeated id, failing with the field name.
        assertTrue(field.getName(), ids.add(id));
        assertEquals(field.getName(), top, id >>> 16);
      }
    }
  }
}
