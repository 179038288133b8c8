// Stand-in for the host protocol model: when a hint shown for the host hides.
package com.jetbrains.rd.ide.model

enum class BeHintDisplayFlags {
  HideByEscape, HideByAnyKey, HideByLookupItemChange, HideByTextChange, HideByOtherHint, HideByScrolling, HideIfOutOfEditor,
  UpdateByScrolling, HideByMouseover, DontConsumeEscape, HideByCaretMove
}
