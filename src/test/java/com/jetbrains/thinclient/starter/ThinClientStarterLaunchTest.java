package com.jetbrains.thinclient.starter;

import com.intellij.idea.Main;
import com.intellij.openapi.application.ApplicationManager;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ThinClientStarterLaunchTest {
  @Test
  void launcherHandsTheLinkToTheDescriptorsStarterWhichFailsOnItsEmptyStringTable() throws Exception {
    String host = System.getProperty("thinclient.test.host", "127.0.0.1");
    try (ServerSocket hostEndpoint = new ServerSocket(0, 1, InetAddress.getByName(host))) {
      String link = "tcp://" + host + ":" + hostEndpoint.getLocalPort() + "#jt=test-token";

      Throwable thrown = assertThrows(Throwable.class, () -> Main.start(List.of("thinClient", link)));

      // the descriptor's <appStarter id="thinClient"> was found and loaded; its base class decodes an empty table
      assertInstanceOf(ExceptionInInitializerError.class, thrown);
      assertInstanceOf(StringIndexOutOfBoundsException.class, thrown.getCause());
      assertTrue(Arrays.stream(thrown.getCause().getStackTrace())
                   .anyMatch(e -> e.getClassName().startsWith(ThinClientStarterBase.class.getName())));
      assertNull(ApplicationManager.getApplication(), "the launcher closes the application it created");
    }
  }
}
