package com.jetbrains.rpc.proxy;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rpc.beans.model.codec.types.Endpoint;
import com.jetbrains.rpc.beans.model.codec.types.Handle;
import com.jetbrains.rpc.beans.model.codec.types.Source;

public class SourceAdapter extends Endpoint {
  private Source source;

  public SourceAdapter() {
  }

  @Override
  public Handle create(long framebuffer) {
    try {
      return (Source) ReflectionHelper.field(3413985597824339100L, framebuffer).get(this);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
