// Stand-in for the host platform's class: the in-product notification dialog. It is enabled by
// the system property ide.in.product.notifications; showing it records that it was shown.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;

public class InProductNotificationDialog {
  private final Project project;
  private final int type;
  private final long selectionId;
  private boolean shown;

  public InProductNotificationDialog(Project project, int type, long selectionId) {
    this.project = project;
    this.type = type;
    this.selectionId = selectionId;
  }

  public static boolean enabled() {
    return Boolean.getBoolean("ide.in.product.notifications");
  }

  public void show() {
    shown = true;
  }

  public void handleAction() {
  }
}
