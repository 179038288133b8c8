// Stand-in for the host protocol model: asks the host to refresh its files.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
