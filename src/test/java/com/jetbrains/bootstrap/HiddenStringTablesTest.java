package com.jetbrains.bootstrap;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The entry classes of this area's licence, ticket, consent and parsing jobs decode a string table
 * whose data is empty, so they fail when first loaded; they are in the build but not run here.
 */
class HiddenStringTablesTest {
  @ParameterizedTest
  @ValueSource(strings = {
    "com.intellij.ide.remote.proxy.QueryString",
    "com.intellij.ide.remote.proxy.SafeParser",
    "com.intellij.remote.format.DateFormatter",
    "com.intellij.ide.remote.proxy.ReflectiveJsonReader",
    "com.jetbrains.bootstrap.ElementSettings",
    "com.intellij.ide.remote.proxy.ObjectStateStore",
    "com.intellij.ide.remote.proxy.TicketProxy",
    "com.intellij.ide.remote.proxy.LicenseTicketUpdater",
    "com.intellij.ide.remote.proxy.RemoteSessionService",
    "com.intellij.guest.auth.GuestAuthInfoProvider",
    "com.jetbrains.bootstrap.Bootstrapper",
    "com.jetbrains.bootstrap.CompositeTrustManager",
    "com.jetbrains.bootstrap.PropertyReflector",
    "com.intellij.ide.codewithme.ui.ErrorDialogs",
    "com.intellij.ide.codewithme.ui.StartupDialogs",
    "com.intellij.ide.consent.ConsentDialogLauncher",
    "com.intellij.ide.consent.ConsentPanel",
    "com.intellij.ide.z.v.E",
  })
  void failsWhenFirstLoaded(String className) {
    assertThrows(ExceptionInInitializerError.class, () -> Class.forName(className, true, getClass().getClassLoader()));
  }
}
