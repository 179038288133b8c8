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
}
