// Stand-in for the host protocol model: a request for a file to be sent to the frontend.
package com.jetbrains.rd.ide.model

data class FileTransmissionRequest(val fileName: String, val size: Long)
