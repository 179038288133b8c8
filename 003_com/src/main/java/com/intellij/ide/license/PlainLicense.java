package com.intellij.ide.license;

import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

/** A licence that expires but is not bound to a paid-up-to date. */
final class PlainLicense extends LicensedAsset {
  PlainLicense(String productCode, String name, EncodedAsset asset, License license, long key) {
    super(productCode, name, asset, key, license);
  }
}
