// Stand-in for the host platform's (obfuscated) class: a protocol connection entry.
package com.jetbrains.rd.platform.codeWithMe.v.f.z;

public class q {
}
