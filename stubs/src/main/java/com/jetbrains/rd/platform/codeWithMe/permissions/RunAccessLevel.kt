// Stand-in for the host platform's enum: how far a guest may run things, from none to full.
package com.jetbrains.rd.platform.codeWithMe.permissions

enum class RunAccessLevel { Disabled, ReadOnly, FullAccess }
