package com.intellij.ide.license;

import java.util.List;

/** The licences a licence-server response gave, with the times the answer stays valid until and expires at. */
final class AssetQuery {
  final List assets;
  final long availableUntil;
  final long expiredAt;

  AssetQuery(List assets, long availableUntil, long expiredAt) {
    this.assets = assets;
    this.availableUntil = availableUntil;
    this.expiredAt = expiredAt;
  }
}
