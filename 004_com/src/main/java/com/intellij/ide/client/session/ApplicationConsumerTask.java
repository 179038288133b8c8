package com.intellij.ide.client.session;

import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

/** Hands the application to a consumer; runs the fallback when the application is gone. */
class ApplicationConsumerTask implements ApplicationTask {
  private final Consumer<Application> consumer;
  private final Runnable fallback;

  @SuppressWarnings("unchecked")
  ApplicationConsumerTask(Consumer<?> consumer, Runnable fallback) {
    this.consumer = (Consumer<Application>) consumer;
    this.fallback = fallback;
  }

  @Override
  public void run(Application application) {
    consumer.accept(application);
  }

  @Override
  public void onDisposed(long key) {
    fallback.run();
  }
}
