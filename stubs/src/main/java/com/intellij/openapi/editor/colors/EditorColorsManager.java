// Stand-in for the host platform's class: the editor colour schemes; the global one uses a monospaced font.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.Topic;

public class EditorColorsManager {
  public static final Topic<EditorColorsListener> TOPIC = new Topic<>("editor color scheme changed", EditorColorsListener.class);

  private static final EditorColorsManager INSTANCE = new EditorColorsManager();
  private volatile EditorColorsScheme globalScheme = () -> new FontPreferences("Monospaced", 13f);

  public static EditorColorsManager getInstance() {
    return INSTANCE;
  }

  public EditorColorsScheme getGlobalScheme() {
    return globalScheme;
  }

  public void setGlobalScheme(EditorColorsScheme scheme) {
    globalScheme = scheme;
  }
}
