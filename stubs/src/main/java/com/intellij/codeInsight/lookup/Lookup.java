// Stand-in for the host platform's interface: a completion popup.
package com.intellij.codeInsight.lookup;

public interface Lookup {
}
