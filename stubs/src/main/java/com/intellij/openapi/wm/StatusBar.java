// Stand-in for the host platform's interface: the status bar of a project frame.
package com.intellij.openapi.wm;

public interface StatusBar {
}
