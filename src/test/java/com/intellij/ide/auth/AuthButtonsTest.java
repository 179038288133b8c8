package com.intellij.ide.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import org.junit.jupiter.api.Test;

class AuthButtonsTest {
  @Test
  void pushButtonIsAnnouncedAsPushButton() {
    PushButton button = new PushButton();
    AccessibleContext context = button.getAccessibleContext();

    assertInstanceOf(PushButtonAccessible.class, context);
    assertEquals(AccessibleRole.PUSH_BUTTON, context.getAccessibleRole());
    assertSame(context, button.getAccessibleContext());
  }

  @Test
  void buttonModelNeverReportsRollover() {
    NonRolloverButtonModel model = new NonRolloverButtonModel(new BorderPanel());
    model.setEnabled(true);
    model.setRollover(true);

    assertFalse(model.isRollover());
  }
}
