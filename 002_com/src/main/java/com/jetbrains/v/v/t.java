package com.jetbrains.v.v;

/** Two values kept together (e.g. a title and a message). */
public final class t<A, B> {
    public final A first;
    public final B second;

    public t(A first, B second) {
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
