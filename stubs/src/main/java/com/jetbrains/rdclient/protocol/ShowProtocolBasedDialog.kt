// Stand-in for the host client framework's function: shows a dialog that the host's protocol drives.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.ui.DialogWrapper

/** Shows [dialog]. */
fun showProtocolBasedDialog(dialog: DialogWrapper) {
  dialog.show()
}
