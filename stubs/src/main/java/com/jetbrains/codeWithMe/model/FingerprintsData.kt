// Stand-in for the host protocol model: fingerprints of the host's log files.
package com.jetbrains.codeWithMe.model

data class FingerprintsData(val fingerprints: Map<String, String>)
