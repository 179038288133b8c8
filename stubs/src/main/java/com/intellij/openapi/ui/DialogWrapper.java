// Stand-in for the host platform's class: a dialog with a centre panel and OK/Cancel buttons,
// built on a JDialog that is made when the dialog is first initialised or shown.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class DialogWrapper {
  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private final IdeModalityType modality;
  private final Disposable disposable = () -> { };
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doOKAction();
    }
  };
  private final Action cancelAction = new AbstractAction("Cancel") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doCancelAction(null);
    }
  };
  private final java.util.Map<Action, JButton> buttonsByAction = new java.util.HashMap<>();
  private JDialog dialog;
  private boolean autoAdjustable = true;
  private String title = "";
  private boolean modal = true;
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modality) {
    this.modality = modality;
  }

  protected DialogWrapper(Project project, boolean canBeParent) {
    this(project, canBeParent, IdeModalityType.IDE);
  }

  protected DialogWrapper(boolean canBeParent) {
    this(null, canBeParent, IdeModalityType.IDE);
  }

  protected abstract JComponent createCenterPanel();

  protected void init() {
    createDefaultActions();
    contentPanel.removeAll();
    Border border = createContentPaneBorder();
    if (border != null) {
      contentPanel.setBorder(border);
    }
    JComponent center = createCenterPanel();
    if (center != null) {
      contentPanel.add(center, BorderLayout.CENTER);
    }
    JComponent south = createSouthPanel();
    if (south != null) {
      contentPanel.add(south, BorderLayout.SOUTH);
    }
    if (java.awt.GraphicsEnvironment.isHeadless()) return;  // no screen: the content is built, no window is made
    JDialog window = window();
    window.setContentPane(contentPanel);
    window.pack();
  }

  private JDialog window() {
    if (dialog == null) {
      dialog = new JDialog((Window) null, title);
      dialog.setModal(modal && modality != IdeModalityType.MODELESS);
      dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }
    return dialog;
  }

  protected Border createContentPaneBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  /** Whether the window may resize itself to its content when the content changes. */
  protected void setAutoAdjustable(boolean autoAdjustable) {
    this.autoAdjustable = autoAdjustable;
  }

  protected JComponent createSouthPanel() {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(getButton(okAction));
    buttons.add(getButton(cancelAction));
    return buttons;
  }

  /** The button made for an action of this dialog (made on first request). */
  protected JButton getButton(Action action) {
    return buttonsByAction.computeIfAbsent(action, JButton::new);
  }

  protected void createDefaultActions() {
  }

  protected ActionListener createCancelAction() {
    return e -> doCancelAction(null);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    if (dialog != null) {
      dialog.dispose();
    }
    Disposer.dispose(disposable);
  }

  public int getExitCode() {
    return exitCode;
  }

  public boolean isOK() {
    return exitCode == OK_EXIT_CODE;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  protected Action getOKAction() {
    return okAction;
  }

  protected Action getCancelAction() {
    return cancelAction;
  }

  protected void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public Disposable getDisposable() {
    return disposable;
  }

  public Window getWindow() {
    return window();
  }

  public Container getContentPane() {
    return window().getContentPane();
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public void setTitle(String title) {
    this.title = title;
    if (dialog != null) {
      dialog.setTitle(title);
    }
  }

  public void setModal(boolean modal) {
    this.modal = modal;
    if (dialog != null) {
      dialog.setModal(modal);
    }
  }

  public void pack() {
    window().pack();
  }

  public Dimension getPreferredSize() {
    return window().getPreferredSize();
  }

  public Dimension getSize() {
    return window().getSize();
  }

  public void setSize(int width, int height) {
    window().setSize(width, height);
  }

  public void show() {
    if (java.awt.GraphicsEnvironment.isHeadless()) return;
    window().setVisible(true);
  }

  public boolean showAndGet() {
    show();
    return isOK();
  }

  public javax.swing.JRootPane getRootPane() {
    return window().getRootPane();
  }

  public void setResizable(boolean resizable) {
    window().setResizable(resizable);
  }
}
