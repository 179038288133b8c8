package com.intellij.ide.remote.proxy;

/**
 * Base of the marker classes of this package.
 */
class BaseMarker {
}
