package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.BuildInfoProvider;
import com.intellij.ide.remote.ProductInfo;

/**
 * The channel of a {@link RemoteSessionService}: it describes the product the session is for.
 */
final class ProjectHandlerImpl implements BuildInfoProvider {
  private final ProductInfo product;

  ProjectHandlerImpl(int keyHigh, long keyLow, ProductInfo product) {
    this.product = product;
  }

  @Override
  public Object getDescriptor(long key) {
    return product;
  }
}
