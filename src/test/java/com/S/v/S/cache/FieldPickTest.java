package com.S.v.S.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// The JSON walker itself decodes an empty string table when loaded, so its field picker is
// exercised directly: the rules that decide which licence field's value is taken.
class FieldPickTest {
  @Test
  void thePickerTakesTheMatchingFieldsValueAndStopsThere() {
    PropertyOverride pick = new PropertyOverride("fallback", ObjectMatcher.matcherFor("licenseId"));
    assertEquals("fallback", pick.currentValue);
    assertTrue(pick.accept0(null, "top level object"), "unnamed values are passed over");
    assertTrue(pick.accept0("other", "x"));
    assertFalse(pick.accept0("licenseId", "ABC"), "the match ends the walk");
    assertEquals("ABC", pick.currentValue);
    assertFalse(pick.reject0("anything"));
  }

  @Test
  void aNullTargetMatchesOnlyNull() {
    ObjectMatcher nothing = ObjectMatcher.matcherFor(null);
    assertTrue(nothing.matches0(null));
    assertFalse(nothing.matches0("licenseId"));
    assertFalse(ObjectMatcher.matcherFor("a").matches0("b"));
  }
}
