package com.jetbrains.bootstrap;

// Common base of the licence-server RPC clients; its subclasses use only static members.
public class RpcClientBase {
}
