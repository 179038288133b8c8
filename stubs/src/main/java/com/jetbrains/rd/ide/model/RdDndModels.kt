// Stand-in for the host protocol models of drag and drop in the project view.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy, Move, Link }

enum class RdDndOrderType { Before, Inside, After }

enum class RdDndTargetType { Default, OnlyInside, OnlyBetween }
