package com.intellij.ide.license;

import com.intellij.ide.remote.model.ValueProvider;

/** A place where a licence value (a key, a licence asset or a server setting) is kept between runs. */
interface AssetStore {
  boolean exists2(long key, short keyPart);

  boolean delete(long key, short keyPart);

  void writeTo(long key, ValueProvider value) throws AssetUpdateException;

  ValueProvider loadSettings(long key, short keyPart);

  Header readHeader(long key, short keyPart);
}
