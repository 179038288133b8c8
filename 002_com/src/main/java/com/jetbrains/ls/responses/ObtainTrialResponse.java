/*
 * Trial response that may carry one EncodedAsset and a rejection reason stored as a string.
 * Overloads convert that string to and from the TrialRejectedReason enum by constant name.
 */
package com.jetbrains.ls.responses;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class ObtainTrialResponse extends AbstractResponse {

  @Nullable
  private EncodedAsset asset;

  @Nullable
  private String trialRejectedReason;

  @Nullable
  public String getTrialRejectedReason() {
    return trialRejectedReason;
  }


  public void setTrialRejectedReason(@Nullable String trialRejectedReason) {
    this.trialRejectedReason = trialRejectedReason;
  }

  /**
   * Returns null both when no reason is set and when the stored string matches no constant.
   * valueOf is case-sensitive, so the string must equal a constant name exactly.
   */
  public @Nullable TrialRejectedReason tryGetTrialRejectedReason() {
    try {
      return trialRejectedReason == null ? null : TrialRejectedReason.valueOf(trialRejectedReason);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  /**
   * Stores the constant's name(), the same form that tryGetTrialRejectedReason reads back.
   */
  public void setTrialRejectedReason(@Nullable TrialRejectedReason trialRejectedReason) {
    setTrialRejectedReason(trialRejectedReason == null ? null : trialRejectedReason.name());
  }

  @Nullable
  public EncodedAsset getAsset() {
    return asset;
  }

  public void setAsset(@Nullable EncodedAsset asset) {
    this.asset = asset;
  }

  /**
   * The asset property is shown only by presence, as "License obtained" or an empty string. Every
   * other property is handled by the base class.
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
