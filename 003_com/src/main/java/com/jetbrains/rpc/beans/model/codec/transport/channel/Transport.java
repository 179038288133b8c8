package com.jetbrains.rpc.beans.model.codec.transport.channel;

import java.math.BigInteger;

/** An element of a finite field: its value and the field's size in bits. */
public interface Transport {
  BigInteger toBigInteger();

  int getFieldSize();
}
