/*
 * Copies messages from a source to a channel on the calling thread, sending each one as soon as it
 * arrives. A TimeoutException from receive restarts the inner loop, and any other Throwable makes
 * run return.
 */
package com.intellij.net.udp;

import com.intellij.net.transport.Message;
import com.intellij.net.transport.MessageChannel;
import com.intellij.net.transport.MessageSource;

public class PacketPump implements Runnable {
  private final MessageSource source;
  private final MessageChannel sink;

  public PacketPump(final MessageSource source, final MessageChannel sink) {
    this.source = source;
    this.sink = sink;
  }

  @Override
  public void run() {
    while (true) {
      try {
        while (true) {
          final Message message = source.receive(0);
          sink.send(message, 0);
        }
      }
      catch (TimeoutException e) {
        // receive timed out, keep pumping
      }
      catch (Throwable e) {
        return;
      }
    }
  }
}
