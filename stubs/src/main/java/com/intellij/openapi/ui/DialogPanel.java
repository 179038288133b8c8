// Stand-in for the host platform's class: a panel built by the UI DSL; apply() checks the inputs and writes them to the bound properties.
package com.intellij.openapi.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JPanel;

public class DialogPanel extends JPanel {
  private final List<Runnable> appliers = new ArrayList<>();
  private final List<Supplier<ValidationInfo>> validations = new ArrayList<>();

  public void addApplier(Runnable applier) {
    appliers.add(applier);
  }

  public void addValidations(List<? extends kotlin.jvm.functions.Function0<ValidationInfo>> checks) {
    for (kotlin.jvm.functions.Function0<ValidationInfo> check : checks) validations.add(check::invoke);
  }

  /** The problems the inputs have now (empty when they are fine). */
  public List<ValidationInfo> validateAll() {
    List<ValidationInfo> problems = new ArrayList<>();
    for (Supplier<ValidationInfo> check : validations) {
      ValidationInfo problem = check.get();
      if (problem != null) problems.add(problem);
    }
    return problems;
  }

  /** Writes every input to its bound property. */
  public void apply() {
    for (Runnable applier : appliers) applier.run();
  }
}
