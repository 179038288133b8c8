// Stand-in for the host platform's class: the product information, read from system properties
// (idea.product.name, idea.version.name, idea.build.date as yyyyMMdd, idea.is.eap,
// idea.subscription.form.id, idea.subscription.tips) when first asked.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static volatile ApplicationInfoImpl shadow;

  private final String fullName = System.getProperty("idea.product.name", "");
  private final String versionName = System.getProperty("idea.version.name", "");
  private final String buildDate = System.getProperty("idea.build.date", "");
  private final boolean eap = Boolean.getBoolean("idea.is.eap");
  private final String subscriptionFormId = System.getProperty("idea.subscription.form.id");
  private final boolean subscriptionTips = Boolean.getBoolean("idea.subscription.tips");

  public static ApplicationInfoImpl getShadowInstance() {
    ApplicationInfoImpl info = shadow;
    if (info == null) {
      synchronized (ApplicationInfoImpl.class) {
        if (shadow == null) {
          shadow = new ApplicationInfoImpl();
        }
        info = shadow;
      }
    }
    return info;
  }

  @Override
  public String getFullApplicationName() {
    return fullName;
  }

  @Override
  public String getVersionName() {
    return versionName;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    if (buildDate.length() != 8) {
      return null;
    }
    int date = Integer.parseInt(buildDate);
    return new GregorianCalendar(date / 10000, date / 100 % 100 - 1, date % 100);
  }

  @Override
  public boolean isEAP() {
    return eap;
  }

  @Override
  public String getSubscriptionFormId() {
    return subscriptionFormId;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return subscriptionTips;
  }

  /** The build number, from the system property idea.build.number (such as "241.1234.5"). */
  public com.intellij.openapi.util.BuildNumber getBuild() {
    return com.intellij.openapi.util.BuildNumber.fromString(System.getProperty("idea.build.number", ""));
  }
}
