// Stand-in for the host protocol model: asks the host to save its settings.
package com.jetbrains.rd.ide.model

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val forceExecuteImmediately: Boolean) : RdRequest()
