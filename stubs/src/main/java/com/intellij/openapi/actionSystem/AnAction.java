// Stand-in for the host platform's class: a user action (members are added by the code that overrides them).
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final Presentation templatePresentation = new Presentation();

  public AnAction() {
  }

  public AnAction(String text) {
    templatePresentation.setText(text);
  }

  public AnAction(java.util.function.Supplier<String> dynamicText) {
    templatePresentation.setTextSupplier(dynamicText);
  }

  public final Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);

  private ShortcutSet shortcutSet;

  /** Binds the action to [shortcutSet] in [component] (kept on the action; the host would register it with the component). */
  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, javax.swing.JComponent component) {
    this.shortcutSet = shortcutSet;
  }

  public final ShortcutSet getShortcutSet() {
    return shortcutSet;
  }
}
