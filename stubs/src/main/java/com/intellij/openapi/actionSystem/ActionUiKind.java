// Stand-in for the host platform's interface: the kind of UI an action is invoked from.
package com.intellij.openapi.actionSystem;

public interface ActionUiKind {
  ActionUiKind NONE = new ActionUiKind() {};
  ActionUiKind TOOLBAR = new ActionUiKind() {};
  ActionUiKind POPUP = new ActionUiKind() {};
}
