package com.intellij.ide.codewithme.ui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TextLookupTest {
  @Test
  void givenTextMakesALookupOfItsOwn() {
    TextLookup inline = TextLookup.create(0, "inline text", null, 1L);
    TextLookup keyed = TextLookup.create(0, null, "text.key", 1L);
    assertNotNull(inline);
    assertNotNull(keyed);
    assertNotSame(TextLookup.DEFAULT, inline);
    assertNotSame(TextLookup.DEFAULT, keyed);
  }

  @Test
  void noTextWithANegativeJoinGivesNoLookup() {
    assertNull(TextLookup.create(-1, null, null, 1L));
  }

  @Test
  void noTextFallsBackToTheKeyedLookupWhichHasNoEntries() {
    assertThrows(IllegalStateException.class, () -> TextLookup.create(0, null, null, 1L));
  }
}
