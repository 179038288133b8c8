// Stand-in for the host protocol model: a popup of leads the host asks the frontend to show.
package com.jetbrains.rd.ide.model

data class LeadsPopupModel(val title: String, val items: List<String>)
