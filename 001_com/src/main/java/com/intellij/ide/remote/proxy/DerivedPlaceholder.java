/*
 * Declares an empty subclass of BaseMarker that adds no members.
 */
package com.intellij.ide.remote.proxy;

class DerivedPlaceholder extends BaseMarker {
}
