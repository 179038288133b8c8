package com.intellij.ide.license;

import com.intellij.ide.auth.CompletionHandler;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationImpl;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ProjectOpenActionRunnerTest {
  @Test
  void stopsWithoutNotifyingWhenTheProjectFutureCannotBeRead() {
    Application previous = ApplicationManager.getApplication();
    ApplicationManager.setApplication(new ApplicationImpl(true));
    try {
      AtomicInteger calls = new AtomicInteger();
      CompletionHandler action = new CompletionHandler() {
        @Override
        public void run(Application application) {
          calls.incrementAndGet();
        }

        @Override
        public void sendTicket(long keyHigh, short keyLow) {
          calls.incrementAndGet();
        }
      };
      ProjectOpenActionRunner runner = new ProjectOpenActionRunner(CompletableFuture.completedFuture(new Object()), action);
      // the future is read through the hidden member table, which is empty here: a failure other
      // than a timeout, so the runner stops instead of notifying or trying again
      assertDoesNotThrow(runner::run);
      assertEquals(0, calls.get());
    }
    finally {
      ApplicationManager.setApplication(previous);
    }
  }
}
