// Stand-in for the host platform's class: actions by id, as registered from the descriptor.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public void registerAction(String actionId, AnAction action) {
    actions.put(actionId, action);
  }

  public AnAction getAction(String actionId) {
    return actions.get(actionId);
  }

  /** A toolbar with a button for each action of {@code group}; a button runs its action. */
  public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
    javax.swing.JPanel panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout(panel, horizontal ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));
    for (AnAction action : com.intellij.openapi.actionSystem.impl.Utils.expandActionGroup(group, place)) {
      javax.swing.JButton button = new javax.swing.JButton(action.getTemplatePresentation().getText()) {
        @Override
        protected void paintComponent(java.awt.Graphics g) {
          if (panel.getClientProperty(com.intellij.openapi.actionSystem.ex.ActionButtonLook.class) instanceof com.intellij.openapi.actionSystem.ex.ActionButtonLook look) {
            javax.swing.ButtonModel state = getModel();
            java.awt.Color color = look.getStateBackground(this, state.isPressed() ? ActionButtonComponent.PUSHED
                                                                 : state.isRollover() ? ActionButtonComponent.POPPED : ActionButtonComponent.NORMAL);
            if (color != null) {
              g.setColor(color);
              g.fillRect(0, 0, getWidth(), getHeight());
            }
          }
          super.paintComponent(g);
        }
      };
      button.addActionListener(e -> action.actionPerformed(new AnActionEvent(null, new Presentation(), place)));
      panel.add(button);
    }
    ActionToolbar toolbar = () -> panel;
    panel.putClientProperty(ActionToolbar.class, toolbar);
    return toolbar;
  }
}
