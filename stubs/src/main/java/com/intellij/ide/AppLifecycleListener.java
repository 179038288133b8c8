// Stand-in for the host platform's interface: application lifecycle notifications on the message bus.
package com.intellij.ide;

import com.intellij.util.messages.Topic;

import java.util.List;

public interface AppLifecycleListener {
  Topic<AppLifecycleListener> TOPIC = new Topic<>("Application lifecycle notifications", AppLifecycleListener.class);

  default void appFrameCreated(List<String> commandLineArgs) {
  }

  default void appStarted() {
  }

  default void appClosing() {
  }

  default void appWillBeClosed(boolean isRestart) {
  }
}
