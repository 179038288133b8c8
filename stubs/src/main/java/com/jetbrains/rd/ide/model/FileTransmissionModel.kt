// Stand-in for the host protocol model: the settings of file transmission between client and host.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class FileTransmissionModel {
  val chunkSize: Property<Int> = Property(0)
  val parallelTransfers: Property<Int> = Property(0)
}
