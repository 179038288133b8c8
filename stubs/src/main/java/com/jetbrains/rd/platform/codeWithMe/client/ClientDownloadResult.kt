// Stand-in for the host platform's class: where a downloaded client was put.
package com.jetbrains.rd.platform.codeWithMe.client

import java.nio.file.Path

data class ClientDownloadResult(val clientDir: Path)
