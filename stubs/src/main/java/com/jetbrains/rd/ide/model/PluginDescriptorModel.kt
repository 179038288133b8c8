// Stand-in for the host protocol model: a plugin to install or uninstall on the host.
package com.jetbrains.rd.ide.model

data class PluginDescriptorModel(val pluginId: String, val version: String)
