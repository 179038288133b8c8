/*
 * Response carrying a collection of EncodedAsset values, empty by default.
 */
package com.jetbrains.ls.responses;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

public class ObtainLicenseResponse extends AbstractResponse {

  private Collection<EncodedAsset> assets = Collections.emptyList();

  public Collection<EncodedAsset> getAssets() {
    return assets;
  }

  public void setAssets(Collection<EncodedAsset> assets) {
    this.assets = assets;
  }

  @Override
  public String getPropertyValueString(String propertyName, Object propertyValue) {
    // The count comes from the field, not from propertyValue; three assets give "3 licenses
    // found". The field must be non-null here.
    if (Objects.equals(propertyName, "assets")) {
      return this.assets.size() + " licenses found";
    }
    return super.getPropertyValueString(propertyName,propertyValue);
  }
}
