// Stand-in for the host protocol model: a popup placed by the selected item of a tree, table or list.
package com.jetbrains.rd.ide.model

class BePopupPositionTreeOrTableSelectedItemContext(val componentId: String) : BePopupPositionContext()
