/*
 * Response that may carry one EncodedAsset; the asset is null when none is set.
 */
package com.jetbrains.ls.responses;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class ObtainAnonTrialResponse extends AbstractResponse {
  @Nullable
  private EncodedAsset asset;

  @Nullable
  public EncodedAsset getAsset() {
    return asset;
  }

  public void setAsset(@Nullable EncodedAsset asset) {
    this.asset = asset;
  }

  /**
   * The asset property is shown only by presence, as "License obtained" or an empty string, never
   * as its contents. Every other property is handled by the base class.
   */
  @Override
  public String getPropertyValueString(String propertyName, Object propertyValue) {
    if (Objects.equals(propertyName, "asset")) {
      final String assetIndicator = propertyValue != null ? "License obtained" : "";
      return assetIndicator;
    }
    return super.getPropertyValueString(propertyName,propertyValue);
  }
}
