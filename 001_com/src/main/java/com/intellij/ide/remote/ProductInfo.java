package com.intellij.ide.remote;

/**
 * The licensed product the session runs for.
 */
public interface ProductInfo {
}
