// Stand-in for the host protocol model: one screen of the client, as sent to an unattended host.
package com.jetbrains.codeWithMe.model

data class RemoteGraphicsDeviceModel(val id: String, val width: Int, val height: Int, val scale: Double)
