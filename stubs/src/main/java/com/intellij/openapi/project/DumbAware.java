// Stand-in for the host platform's marker interface: usable while indexes are being built.
package com.intellij.openapi.project;

public interface DumbAware {
}
