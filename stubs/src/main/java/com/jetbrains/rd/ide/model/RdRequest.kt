// Stand-in for the host protocol model: a request the client sends to the host.
package com.jetbrains.rd.ide.model

abstract class RdRequest
