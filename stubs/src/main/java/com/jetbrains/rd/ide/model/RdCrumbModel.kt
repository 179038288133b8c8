// Stand-in for the host protocol model: one breadcrumb the host computed, with its context actions.
package com.jetbrains.rd.ide.model

data class RdCrumbModel(val text: String, val actions: List<CrumbAction>)
