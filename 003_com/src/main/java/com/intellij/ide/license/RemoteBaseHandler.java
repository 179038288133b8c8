package com.intellij.ide.license;

/** Common base of the licence module's remote handlers; it adds no behaviour of its own. */
class RemoteBaseHandler {
}
