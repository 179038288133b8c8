/*
 * Loops without end, taking each packet from a PacketChannel and handing it to a PacketHandler.
 * Both fields and both methods are reached through ReflectionHelper, with keys derived from one
 * constant by XOR.
 */
package com.intellij.remote.udp;

import com.intellij.remote.transport.Packet;
import com.intellij.remote.transport.PacketChannel;
import com.intellij.remote.transport.PacketHandler;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RelayTask implements Runnable {
  public RelayTask(PacketHandler endpoint, PacketChannel channel) {
    this.endpoint = endpoint;
    this.channel = channel;
  }

  @Override
  public void run() {
    long key = 28230339116830L;
    long receiveKey = key ^ 0x30f93b6f559L;
    long handleKey = key ^ 0x66605c54c19bL;
    // The outer loop exists only so that the QuietException catch below can resume receiving.
    while (true) {
      try {
        while (true) {
          Object source = ReflectionHelper.getField(-4917319151893730622L, key).get(this);
          Object[] receiveArgs = ReflectionHelper.args(receiveKey);
          Method receiveMethod = ReflectionHelper.getMethod(-4917272358862400014L, key);
          Packet p;
          try {
            p = (Packet) receiveMethod.invoke(source, receiveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object target = ReflectionHelper.getField(-4917206026247735073L, key).get(this);
          Object[] handleArgs = ReflectionHelper.args(handleKey, p);
          Method handleMethod = ReflectionHelper.getMethod(-4917146598037830068L, key);
          try {
            // Packets are handled on this same thread, so the next receive waits until the handler
            // returns.
            handleMethod.invoke(target, handleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (QuietException qe) {
        // a receive timeout just starts the next wait
      }
      catch (Throwable t$) {
        // Any other failure, such as the ChannelException a closed socket produces, ends run
        // without logging or rethrowing.
        return;
      }
    }
  }

  final private PacketHandler endpoint;
  final private PacketChannel channel;
}
