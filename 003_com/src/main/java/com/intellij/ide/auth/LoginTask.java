package com.intellij.ide.auth;

import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

/** Hands the application to a consumer once it is ready, or runs the fallback when it is already gone. */
final class LoginTask implements CompletionHandler {
  private final Consumer<Application> consumer;
  private final Runnable fallback;

  LoginTask(Consumer<Application> consumer, Runnable fallback) {
    this.consumer = consumer;
    this.fallback = fallback;
  }

  @Override
  public void run(Application application) {
    consumer.accept(application);
  }

  @Override
  public void sendTicket(long keyHigh, short keyLow) {
    fallback.run();
  }
}
