package com.intellij.ide.license;

import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

/** A licence without an expiry date. */
final class UnlimitedLicense extends LicensedAsset {
  UnlimitedLicense(String productCode, long key, String name, EncodedAsset asset, License license) {
    super(productCode, name, asset, key, license);
  }
}
