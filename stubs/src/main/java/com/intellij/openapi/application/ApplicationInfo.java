// Stand-in for the host platform's class: the running product's name, version and build.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.util.Calendar;

public abstract class ApplicationInfo {
  public static ApplicationInfo getInstance() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  public abstract String getFullApplicationName();

  public abstract String getVersionName();

  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();

  public abstract com.intellij.openapi.util.BuildNumber getBuild();
}
