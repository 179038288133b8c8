package com.intellij.ide.remote.proxy;

/**
 * The component a {@link LocalizedStringSupplier} is bound to.
 */
interface OwnerComponent {
}
