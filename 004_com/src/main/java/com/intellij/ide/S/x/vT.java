package com.intellij.ide.S.x;

import java.util.function.Consumer;

/** A command sent to the licensing service; its answer goes to the consumer. */
public class vT {
  private final String command;
  private final Consumer<SM> onAnswer;

  public vT(long keyHigh, char keyLow, String command, Consumer<SM> onAnswer) {
    this.command = command;
    this.onAnswer = onAnswer;
  }

  public String getCommand() {
    return command;
  }

  public void answer(SM response) {
    onAnswer.accept(response);
  }
}
