// Stand-in for the host platform's (obfuscated) class: a client session handle.
package com.jetbrains.rd.platform.codeWithMe.v;

public class k {
}
