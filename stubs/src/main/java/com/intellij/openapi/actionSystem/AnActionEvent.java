// Stand-in for the host platform's class: an action invocation with its project and presentation.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final Project project;
  private final Presentation presentation;
  private final String place;
  private final java.awt.event.InputEvent inputEvent;

  public AnActionEvent(Project project, Presentation presentation, String place) {
    this(project, presentation, place, null);
  }

  public AnActionEvent(Project project, Presentation presentation, String place, java.awt.event.InputEvent inputEvent) {
    this.project = project;
    this.presentation = presentation;
    this.place = place;
    this.inputEvent = inputEvent;
  }

  public java.awt.event.InputEvent getInputEvent() { return inputEvent; }

  public Project getProject() { return project; }
  public Presentation getPresentation() { return presentation; }
  public String getPlace() { return place; }

  private final java.util.Map<String, Object> data = new java.util.concurrent.ConcurrentHashMap<>();

  /** The value of {@code key} in this event's data context (the project under {@link CommonDataKeys#PROJECT}). */
  @SuppressWarnings("unchecked")
  public <T> T getData(DataKey<T> key) {
    Object value = data.get(key.getName());
    if (value == null && key == CommonDataKeys.PROJECT) value = project;
    return (T)value;
  }

  /** Puts a value into this event's data context. */
  public <T> void putData(DataKey<T> key, T value) {
    data.put(key.getName(), value);
  }

  /** The data context of this event: its data, with the project under {@link CommonDataKeys#PROJECT}. */
  public DataContext getDataContext() {
    return this::getData;
  }

  /** An event for [presentation] at [place] from [uiKind], with the project of [context]. */
  public static AnActionEvent createEvent(DataContext context, Presentation presentation, String place, ActionUiKind uiKind,
                                          java.awt.event.InputEvent inputEvent) {
    return new AnActionEvent(context.getData(CommonDataKeys.PROJECT), presentation, place, inputEvent);
  }
}
