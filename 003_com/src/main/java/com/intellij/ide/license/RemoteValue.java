package com.intellij.ide.license;

/** A settings value the cloud settings service sent; the store takes the account state from it. */
public interface RemoteValue {
}
