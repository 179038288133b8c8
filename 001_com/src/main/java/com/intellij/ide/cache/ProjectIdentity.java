package com.intellij.ide.cache;

import com.intellij.ide.codewithme.ui.LinkProvider;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

/**
 * Names the product whose licence the dialogs link to. It also keeps the marker array the plug-in
 * handles read (unset, {@code null}, by default).
 */
public final class ProjectIdentity implements LinkProvider {
  private static CodeWithMeGuestBundle[] bundles;

  private final String productName;

  public ProjectIdentity(long key, String productName) {
    this.productName = productName;
  }

  public String getProductName() {
    return productName;
  }

  public static CodeWithMeGuestBundle[] getBundles() {
    return bundles;
  }

  public static void setBundles(CodeWithMeGuestBundle[] value) {
    bundles = value;
  }
}
