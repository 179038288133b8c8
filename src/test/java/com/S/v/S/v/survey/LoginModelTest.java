package com.S.v.S.v.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrivio.helper.LicenseType;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class LoginModelTest {
  @Test
  void loginModelStartsWithRememberMeOffAndTellsObserversOfChanges() {
    LoginViewModel model = new LoginViewModel();
    assertEquals(Boolean.FALSE, model.getProperty(0L, LoginViewModel.rememberMeProperty));
    assertEquals(!GraphicsEnvironment.isHeadless(), model.getProperty(0L, LoginViewModel.autoLoginProperty),
                 "auto-login is offered only where a user can see it");

    List<Object> seen = new ArrayList<>();
    model.observeProperty(0L, LoginViewModel.rememberMeProperty, (Consumer<Boolean>) seen::add);
    model.setProperty(0L, LoginViewModel.rememberMeProperty, true);
    model.setProperty(0L, LoginViewModel.rememberMeProperty, true);
    assertEquals(List.of(false, true), seen, "the current value first, then each change once");
  }

  @Test
  void logoutFallsBackToTheFreeTierBeforeEndingTheSession() {
    List<String> steps = new ArrayList<>();
    SessionHolder[] holder = new SessionHolder[1];
    holder[0] = new SessionHolder(LicenseType.LICENSE,
                                  key -> steps.add("logout with tier " + holder[0].tier),
                                  () -> steps.add("done"));
    new LogoutAction(holder[0], "Log out").actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "logout"));
    assertEquals(List.of("logout with tier FREE_USAGE", "done"), steps);
    assertTrue(holder[0].tier == LicenseType.FREE_USAGE);
    assertFalse(steps.isEmpty());
  }
}
