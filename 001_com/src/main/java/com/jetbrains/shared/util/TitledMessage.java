package com.jetbrains.shared.util;

/**
 * A message with its title.
 */
public final class TitledMessage<T, M> {
  private final T title;
  private final M message;

  public TitledMessage(T title, M message) {
    this.title = title;
    this.message = message;
  }

  public T getTitle() {
    return title;
  }

  public M getMessage() {
    return message;
  }
}
