// Stand-in for the host platform's class: product information beyond ApplicationInfo.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}
