// Stand-in for the host platform's class: the product's names, read from system properties.
package com.intellij.openapi.application;

import java.util.Locale;

public class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  public String getFullProductName() {
    return System.getProperty("idea.product.full.name", getProductName());
  }

  public String getProductName() {
    return System.getProperty("idea.product.name", "Client");
  }

  public String getLowercaseProductName() {
    return getProductName().toLowerCase(Locale.ROOT);
  }
}
