// Stand-in for the host platform's class: keeps the command line the application is restarted with.
package com.intellij.util;

import java.util.List;

public final class Restarter {
  private static volatile List<String> mainAppArgs = List.of();

  public static void setMainAppArgs(List<String> args) {
    mainAppArgs = List.copyOf(args);
  }

  public static List<String> getMainAppArgs() {
    return mainAppArgs;
  }
}
