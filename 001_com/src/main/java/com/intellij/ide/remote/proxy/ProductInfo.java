package com.intellij.ide.remote.proxy;

/**
 * The licensed product a consent bridge works for.
 */
public interface ProductInfo {
}
