package com.intellij.ide.remote;

/**
 * Gives the build and licensing descriptor a ticket proxy works for.
 */
public interface BuildInfoProvider {
  Object getDescriptor(long key);
}
