// Stand-in for the host platform's interface: a widget shown in a project frame's status bar.
package com.intellij.openapi.wm;

public interface StatusBarWidget {
}
