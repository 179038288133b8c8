package com.jetbrains.ls.responses;

import java.util.Objects;

/**
 * A licence asset as the server sends it: one encoded (signed) text, kept as is and decoded and
 * checked by the licensing code that receives it.
 */
public class EncodedAsset {
  private String encodedAsset;

  public EncodedAsset() {
  }

  public EncodedAsset(String encodedAsset) {
    this.encodedAsset = encodedAsset;
  }

  public String getEncodedAsset() {
    return encodedAsset;
  }

  public void setEncodedAsset(String encodedAsset) {
    this.encodedAsset = encodedAsset;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EncodedAsset && Objects.equals(encodedAsset, ((EncodedAsset)o).encodedAsset);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(encodedAsset);
  }
}
