// Stand-in for the host platform's interface: an editor colour scheme with its font preferences.
package com.intellij.openapi.editor.colors;

public interface EditorColorsScheme {
  FontPreferences getFontPreferences();
}
