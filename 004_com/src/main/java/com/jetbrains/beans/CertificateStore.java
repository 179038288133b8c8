package com.jetbrains.beans;

/** Two values kept together (for example a title and a message). */
public class CertificateStore<A, B> {
  private final A first;
  private final B second;

  public CertificateStore(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public A getFirst() {
    return first;
  }

  public B getSecond() {
    return second;
  }
}
