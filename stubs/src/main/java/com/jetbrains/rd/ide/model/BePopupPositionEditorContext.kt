// Stand-in for the host protocol model: a popup placed at the caret of an editor.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BePosition

class BePopupPositionEditorContext(val editorId: TextControlId, val position: BePosition?) : BePopupPositionContext()
