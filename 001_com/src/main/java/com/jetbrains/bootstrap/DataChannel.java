/*
 * Contract for reading an object by a long channel id and writing an int with a long.
 */
package com.jetbrains.bootstrap;

import org.jetbrains.annotations.NotNull;

public interface DataChannel<Data> {

  @NotNull Object read(long channelId);

  void write(int id, long id1);
}
